/*
 * Shows one tile face up beside its title, a quiz question with its answers as radio buttons in
 * shuffled order, and a hidden HTML help pane below. The constructor builds the layout, loads the
 * help page for the tile's id and fills in the quiz, then repacks and centres the dialog.
 * mysolution is rewritten to the correct answer's position after the shuffle, so it can be
 * compared directly with whichRadioIsPressed. Opening the help pane adds one to the parent
 * window's click counter.
 */
package org.obtevik.tiles;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

public class DescriptionDialog extends JDialog {
	
	private ButtonGroup buttonGroup1;
	private JPanel QuizPanel;
	private JLabel QuestionLabel;
	private JButton OKButton;
	private JButton HelpButton;
	public Tile tile;
	/**
	 * The 1-based position of the correct answer among the radio buttons as they are shown, not in
	 * the tile's own answer order.
	 */
	public int mysolution;
	private JLabel CardNameLabel;
	private JPanel MainLeftPanel;
	private JPanel TopPanel;
	private JPanel jPanel1;
	private JPanel jPanel3;
	private JPanel MainRightPanel;
	private JPanel jPanel2;
	private JPanel MainPanel;
	private JPanel HelpPanel;
	private JScrollPane jScrollPane1;
	private JEditorPane jEditorPane1;
	private JLabel VSpacer1;
	private JLabel HSpacer1;
	private JLabel VSpacer11;
	private JLabel HSpacer2;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private GameWindow MainWindow;
	
	public DescriptionDialog(GameWindow parent, boolean modal, Tile tile, Theme theme) {
		super(parent, modal);
		MainWindow=parent;
		// The tile is cloned before it is turned face up, resized to 150x150 and added to the left
		// panel. The title, question, answers and solution below are still read from the tile
		// passed in.
		this.tile=(Tile)tile.clone();
		this.tile.turnFront();
		this.tile.setPreferredSize(new Dimension(150,150));
		initComponents();
		
		try {
			// The help page path is user.dir/themes/<theme prefix>/text/<tile id>.html. If it
			// can't be loaded, the error is printed and the help pane stays empty.
			jEditorPane1.setPage(new File(System.getProperty("user.dir"), "themes/"+theme.getPrefix()+"/text/"+this.tile.getId()+".html").toURI().toURL());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		MainLeftPanel.add(this.tile);
		
		CardNameLabel.setText(tile.title);
		QuestionLabel.setText(tile.question);
		
		// The answers are copied into a new list so the shuffle does not reorder tile.answers.
		List<String> answers=new Vector<String>();
		for(String answer:tile.answers)
		{
			answers.add(answer);	
		}
		this.mysolution=tile.solution;
		// tile.solution is 1-based, so it must lie between 1 and the number of answers. The
		// correct text is saved here, before the shuffle.
		String solution=answers.get(mysolution-1);
		Collections.shuffle(answers);
		int j=1;
		for(String answer:answers)
		{
			// Finds the saved answer text in shuffled order. For example, answers A, B, C with
			// solution 2 (B), shuffled to C, A, B, give mysolution 3. The comparison ignores case,
			// and if several answers match, the last one wins.
			if(answer.equalsIgnoreCase(solution)) this.mysolution=j;
			j++;
			// Buttons go into the group and the panel in the same shuffled order, so a button's
			// position in the group equals its position in the list.
			JRadioButton jrb = new JRadioButton(answer);
			buttonGroup1.add(jrb);
			QuizPanel.add(jrb);
		}
		
		JLabel label = new JLabel(" ");
		label.setFont(new Font("Dialog", Font.PLAIN, 8));
		QuizPanel.add(label);
		pack();
		parent.centerWindow(this);
		this.repaint();
  }
	
	/**
	 * Walks the group's buttons in the order they were added and returns the 1-based position of
	 * the selected one. It returns 0 when none is selected.
	 */
	public int whichRadioIsPressed()
	{
		int i=1;
		for (Enumeration<AbstractButton> e=buttonGroup1.getElements();e.hasMoreElements();) 
	  {
			if (e.nextElement().isSelected())
			{
		        return i;
			}
			i++;
	  }
	  return 0;
	}
	
	private void initComponents() {
		buttonGroup1=new ButtonGroup();
		
		TopPanel=new JPanel();
		CardNameLabel=new JLabel();
		
		MainPanel=new JPanel();
		MainLeftPanel=new JPanel ();
		jLabel1=new JLabel();
		
		jPanel2=new JPanel();
		VSpacer1=new JLabel();
		HSpacer1=new JLabel();
		QuizPanel=new JPanel();
		QuestionLabel=new JLabel();
		VSpacer11=new JLabel();
		jPanel3=new JPanel();
		OKButton=new JButton();
		HelpButton=new JButton();
		
		MainRightPanel=new JPanel();
		HSpacer2=new JLabel();
		
		jPanel1=new JPanel();
		jLabel2=new JLabel();
		
		HelpPanel=new JPanel();
		// The help pane starts hidden and is shown only by the Help button.
		HelpPanel.setVisible(false);
		jScrollPane1=new JScrollPane();
		jEditorPane1=new JEditorPane();
		
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS) );
		
		setTitle("Mozaik");
		// setModal(true) overrides the modal argument passed to the constructor, so this dialog is
		// always modal.
		setModal(true);
		addWindowListener(new DescriptionDialogWindowAdapter(this));
		CardNameLabel.setFont(new Font("Dialog", Font.BOLD, 18) );
		CardNameLabel.setText(" ");
		TopPanel.add(CardNameLabel);
		
		getContentPane().add(TopPanel);
		
		MainPanel.setLayout(new BorderLayout() );
		
		jLabel1.setText("   ");
		MainLeftPanel.add(jLabel1);
		
		MainPanel.add(MainLeftPanel,"West"); 
        
		jPanel2.setLayout(new BorderLayout() );
		
		VSpacer1.setText(" ");
		jPanel2.add(VSpacer1,"North");
		HSpacer1.setText("          ");
		jPanel2.add(HSpacer1,"West");
		
		
		QuizPanel.setLayout(new BoxLayout(QuizPanel, BoxLayout.Y_AXIS) );
		
		QuestionLabel.setText(" ");
		QuizPanel.add(QuestionLabel);
		VSpacer11.setFont(new Font("Dialog", Font.PLAIN, 5) );
		VSpacer11.setText("     ");
		QuizPanel.add(VSpacer11);
		//Radio Buttons will be here
		jPanel2.add(QuizPanel,"Center");
		jPanel3.setLayout(new FlowLayout(FlowLayout.CENTER, 25, 5) );
		OKButton.setText("OK");
		OKButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				OKButtonActionPerformed(evt);
			}
		});
		
		jPanel3.add(OKButton);
		HelpButton.setText("Segítség");
		HelpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				HelpButtonActionPerformed(evt);
			}
		});
		
		jPanel3.add(HelpButton);
		jPanel2.add(jPanel3,"South");
		
		MainPanel.add(jPanel2,"Center");
		HSpacer2.setText("   ");
		MainRightPanel.add(HSpacer2);
		
		MainPanel.add(MainRightPanel,"East");
		jLabel2.setForeground(new Color(0, 0, 0) );
		jLabel2.setText("A segítség +1 kattintásba kerül!");
		jPanel1.add(jLabel2);
		
		MainPanel.add(jPanel1,"South");
		
		getContentPane().add(MainPanel);
		HelpPanel.setLayout(new BorderLayout() );
		HelpPanel.setBorder(new BevelBorder(BevelBorder.RAISED) );
		HelpPanel.setPreferredSize(new Dimension(350, 150) );
		
		jScrollPane1.setMinimumSize(new Dimension(200, 100) );
		jScrollPane1.setPreferredSize(new Dimension(250, 100) );
		jEditorPane1.setEditable(false);
		jEditorPane1.setMinimumSize(new Dimension(200, 100) );
		jScrollPane1.setViewportView(jEditorPane1);
		
		HelpPanel.add(jScrollPane1,"Center");
		
		getContentPane().add(HelpPanel);
		
		pack();
  }
		
	private void HelpButtonActionPerformed(ActionEvent evt) {
		// The click counter's text must parse as an integer, so for example "12" becomes "13".
		// Disabling the button below means the extra click is charged only once per dialog.
		MainWindow.ClickDisplay.setText(""+(Integer.parseInt(MainWindow.ClickDisplay.getText())+1));
		MainWindow.ClickDisplay.repaint();
		HelpPanel.setVisible(true);
		HelpButton.setEnabled(false);
	  // pack resizes the dialog to fit the help pane that has just been made visible.
	  pack();
		repaint();
	}
	
	private void OKButtonActionPerformed(ActionEvent evt) {
		closeDialog(null);
	}
	
	final void closeDialog(WindowEvent evt) {
		setVisible(false);
		dispose();
	}
}
