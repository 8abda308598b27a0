/*
 * Main Swing frame of a tile game. It loads a theme's tile images and quiz texts, fills a grid
 * with shuffled copies of them, and keeps a top-five score table for each board size on disk. A
 * new game runs three steps in order. initTiles picks tiles and clones each an even number of
 * times into TilesDistribution, mixTiles shuffles those into Tiles, and drawTiles lays Tiles into
 * GameBoard with one shared TileActionWatcher. Menu handlers change the board size, theme or skin
 * and restart through newGame. Scores are read once at start-up, and each new entry or clear
 * writes the whole table back to score/scores.txt under the working directory.
 */
package org.obtevik.tiles;

import com.oyoaha.swing.plaf.oyoaha.OyoahaLookAndFeel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Random;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Ez az osztály a felhasználói felület. A játék főablaka.
 */

public class GameWindow extends JFrame {
	
    /**
     * Board width in columns. Together with BoardYSize it gives the number of tiles, and
     * whichBoardIs maps it to the score-table row. The 4x3 defaults match the Small item that
     * initComponents selects.
     */
    private int BoardXSize = 4;
    private int BoardYSize = 3;
    /**
     * Indexed by [board size from whichBoardIs][rank 0..4], and lower points rank higher.
     * resetScores fills every slot with an empty name and 999, so any real result of 999 or less
     * can enter.
     */
    private Score[][] ScoreBoard = new Score[4][5];  // top 5 eredmeny, minden tablameretre
    /**
     * Prefilled into the name dialog, so a repeat player need not retype it.
     */
    private String lastPlayerName="";                     // az utolso jatekoshoz azonositonev
    private long startTimeMillis;
    
    /**
     * idozito a masodpercek szamolasahoz
     */
    public TimerThread timer;
    /**
     * Rebuilt by initTiles each game and then reordered in place by mixTiles, so after the shuffle
     * it no longer holds the draw order.
     */
    private Tile[] TilesDistribution; // a dobozbol kihuzott, a tablara kerulo csempek
    /**
     * One entry per theme image, at index equal to its id when loaded. initTiles swaps entries
     * around, so after a game has been dealt the index no longer equals the id.
     */
    private Tile[] TilesCollection;   // a teljes csempekeszlet
    /**
     * Board order: entry i is laid out at grid cell i, left to right and top to bottom.
     */
    private Tile[] Tiles;         // a tablara kerulo (a sorrend keveredett) csempek
    private Theme currentTheme;
    /**
     * Drives the visibility of TimeDisplay and TimeDisplayLabel. It starts false while
     * TimeDisplayCheck starts unselected, and the handler toggles it from there.
     */
    private boolean timeDisplay=false; // nem mutassa az eltelt allasidot
    /**
     * igaz, ha be van kapcsolva a kerdesmod
     */
    public boolean isQuizOn=true;

    private javax.swing.JLabel TopPlayer5;
    private javax.swing.JLabel TopPlayer4;    
    private javax.swing.JLabel TopPlayer3;
    private javax.swing.JMenuItem MenuExit;
    private javax.swing.JLabel TopPlayer2;
    private javax.swing.JLabel TopPlayer1;
    /**
     * a kattintasok szamanak kijelzese
     */
    public javax.swing.JLabel ClickDisplay;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JCheckBoxMenuItem QuizCheckBox;
    private javax.swing.ButtonGroup boardSizeGroup;
    private javax.swing.JLabel TopPlayersLabel;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.ButtonGroup themeGroup;
    private javax.swing.JPanel GameBoard;
    private javax.swing.JCheckBoxMenuItem TimeDisplayCheck;
    private javax.swing.JMenuItem MenuNewGame;
    private javax.swing.JMenuItem About;
    private javax.swing.JMenuItem GeneralHelp;
    private javax.swing.JMenu ThemeMenu;
    private javax.swing.JLabel Spacer3;
    private javax.swing.JLabel Spacer2;
    private javax.swing.JMenu BoardSizeMenu;
    private javax.swing.JLabel Spacer1;
    private javax.swing.JRadioButtonMenuItem BoardMid;
    private javax.swing.JRadioButtonMenuItem BoardSmall;
    private javax.swing.JMenu HelpMenu;
    private javax.swing.JLabel TimeDisplayLabel;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItem3;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItem2;
    private javax.swing.JMenu SkinMenu;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItem1;
    private javax.swing.JLabel ClickDisplayLabel;
    private javax.swing.JMenuItem jMenuItem6;
    private javax.swing.JMenuItem jMenuItem5;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JPanel InfoPanel;
    private javax.swing.JMenuItem jMenuItem2;
    /**
     * az eltelt ido jelzese, alapeset az 00:00
     */
    public javax.swing.JLabel TimeDisplay;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JRadioButtonMenuItem BoardLarge;
    private javax.swing.JRadioButtonMenuItem BoardHuge;
    private javax.swing.JMenu GameMenu;
    private javax.swing.JMenuItem MenuClearScores;
    private javax.swing.JMenuBar GameMenuBar;
    
    /**
     * Created once in the constructor and reused each time the Help menu items are chosen.
     */
    private HelpWindow helpWindow;
    private AboutBox aboutBox;

    /**
     * Visszaadja a játék kezdetének idejét.
     * @return a játék kezdetének timestamp-je
     */
    public long getStartTime() {return startTimeMillis;}
    /**
     * Beállítja a startTime-ot
     * @param time egy időpillanat (timestamp)
     */    
    public void setStartTime(long time) {this.startTimeMillis=time;}

    /** Creates new form GameWindow */
    public GameWindow() {
    	// The splash screen is shown before the slow work below (skin, tile images, score file)
    	// and disposed only at the very end.
    	SplashScreen splash = new SplashScreen(this);
        splash.show(); 

        // The look and feel is installed before initComponents so the components created there
        // pick it up from UIManager. At this point the frame has no children to update yet.
        setLF(null);
        initComponents();
        // Hidden at start because timeDisplay is false.
        TimeDisplay.setVisible(timeDisplay);
        TimeDisplayLabel.setVisible(timeDisplay);
        
        // The theme must be set before loadTiles, which reads the prefix and tile count from
        // getTheme.
        setTheme(new DefaultTheme()); // alapesetben ez a tema
        loadTiles(getTheme().getNoTiles());
        
        // Defaults are filled first because loadScoreBoard stops at the first unreadable line and
        // leaves the remaining slots untouched. With an empty or new file, every slot keeps its
        // empty name and 999.
        resetScores();
        loadScoreBoard();
        // Needs the components, theme and tile collection built above.
        newGame(); 
        
        // Centred only after newGame, because drawTiles packs the frame to its final size.
        centerWindow(this);
        
        helpWindow=new HelpWindow(this,false);
        aboutBox=new AboutBox(this,false);
        
        splash.hide();
        splash.dispose();
    }    

    //egy ablakot (dialogust) kozepre igazit
    /**
     * Az ablakot középre igazítja.
     * @param x a kiigazítandó ablak
     */    
    public void centerWindow(Window x) {
        // Centres by halving the leftover screen space on each axis. For example, on a 1920x1080
        // screen an 800x600 window goes to (560, 240). A window larger than the screen gets a
        // negative offset.
        Dimension dim = this.getToolkit().getScreenSize();
        x.setLocation( (int)(dim.getWidth() - x.getWidth()) / 2,
                       (int)(dim.getHeight() - x.getHeight()) / 2 );
    }

    //igy maximalizalja az ablakot, helyesen manipulalja az extended state-et
    /**
     * Az ablakot teljesképernyős mérettel formázza, ha nem fér ki a képernyőre.
     */    
    public void maxWindow() {
        // Compares the packed frame size with the full screen size. A board that packs larger than
        // the screen gets a maximized frame, while a smaller one is put back to normal state.
        Dimension dim = this.getToolkit().getScreenSize();
        if (this.getHeight()>dim.getHeight()  || this.getWidth()>dim.getWidth()) 
            this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        else this.setExtendedState(JFrame.NORMAL);
    }

    /**
     * Torli az eredmenyeket.
     */    
    public void resetScores() {
        // Touches only memory. The file changes only when saveScoreBoard runs.
        for (int i=0;i<4;i++) for (int j=0;j<5;j++) ScoreBoard[i][j]=new Score("",999);
    }
    
    /**
     * Hatarozza meg milyen meretu tabla van bekapcsolva
     * @return a kis tabla eseten 0, kozepes eseten 1, nagy eseten 2, oriasi eseten 3
     * @param boardWidth a tabla szelessege
     */
    public int whichBoardIs(int boardWidth) {
        // Maps the current BoardXSize field: 4 to 0, 5 to 1, 6 to 2 and 8 to 3. Any other width
        // falls through with 0.
        int n=0;
        switch (BoardXSize) {
            case 4: n=0; break;
            case 5: n=1; break;
            case 6: n=2; break;
            case 8: n=3; break;
        }
        return n;  
    }

    /**
     * Megjeleníti a top5 eredményt.
     */    
    public void displayScores() {
        // Shows the five entries for the board size currently selected, so switching size also
        // switches the visible list.
        int n=whichBoardIs(BoardXSize);
        TopPlayer1.setText(ScoreBoard[n][0].toString());
        TopPlayer2.setText(ScoreBoard[n][1].toString());
        TopPlayer3.setText(ScoreBoard[n][2].toString());
        TopPlayer4.setText(ScoreBoard[n][3].toString());
        TopPlayer5.setText(ScoreBoard[n][4].toString());
        repaint();
    }

    /**
     * Kezeli az új eredményt, a top5-höz képest.
     * @param point az új eredmény
     */
    public void addNewScore(int point) {
        int n=whichBoardIs(BoardXSize);
        Score[] d=ScoreBoard[n];

        // Lower is better, and a tie places the new entry above the old one. For ranks [50, 80,
        // 999, 999, 999] and point 70, i stops at 1, then 80 and the placeholders shift down and
        // the last slot drops off, giving [50, 70, 80, 999, 999]. A score above all five changes
        // nothing and opens no dialog.
        for (int i=0;i<=4;i++) {
            // the first position whose score is not better than the new one gets the new score
            if (point <= d[i].getPoint()) {
                // step towards bottom
                for (int j=4;j>i;j--) d[j]=d[j-1];
                // ask for name
                YourNameDialog y=new YourNameDialog(this, true,lastPlayerName);
                y.show();
                // The name is read from the dialog's field after show returns and kept as the
                // default for the next entry.
                lastPlayerName=y.jTextField1.getText();
                //insert score
                d[i]=new Score(lastPlayerName,point);
                // display the modified list
                displayScores();
                // Written at once, so the entry is on disk before the player exits.
                saveScoreBoard();
                //since new score is placed, no further check is necessary 
                return;
            }
        }
    }

    /**
     * A top5 eredmények elmentése.
     */
    public void saveScoreBoard() {
        // The path is relative to the working directory. FileWriter does not create the score
        // folder, so if it is missing the exception is printed and nothing is saved.
        String scoresDir=System.getProperty("user.dir")+File.separator+"score"+File.separator;
        String fileName=scoresDir+"scores.txt";
        try {
            FileWriter fileWriter = new FileWriter(fileName, false);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            // Writes 40 lines in row-major order: a name line then a point line for each of the
            // five ranks of board 0, then board 1, and so on. loadScoreBoard reads them back in
            // the same order.
            for (int i=0;i<4;i++) for (int j=0;j<5;j++)
              writer.write(ScoreBoard[i][j].getName()+"\n"+ScoreBoard[i][j].getPoint()+"\n");
            // Closing the BufferedWriter flushes it. Without that, buffered text could be lost.
            writer.close();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/**
 * Top5 eredmények betöltése.
 */    
    public void loadScoreBoard() {
        // Must name the same file that saveScoreBoard writes.
        String scoresDir=System.getProperty("user.dir")+File.separator+"score"+File.separator;
        String fileName=scoresDir+"scores.txt";
        try {
            File file = new File(fileName);
            // create a new file if it does not exist
            file.createNewFile();
            // A freshly created file is empty, so the first readLine returns null and parseInt
            // throws. The catch below then leaves the defaults from resetScores in place.
            FileReader fileReader = new FileReader(file);
            BufferedReader reader = new BufferedReader(fileReader);
            // each score is stored as a name line followed by a point line
            try {
            // The order must match saveScoreBoard exactly. A file cut short fills the leading
            // slots and leaves the rest as they were.
            for (int i=0;i<4;i++) for (int j=0;j<5;j++)
                ScoreBoard[i][j]=new Score(reader.readLine(),Integer.parseInt(reader.readLine()));
            } finally {
            reader.close();
            fileReader.close();
            }
            repaint();
        }
        catch(Exception e) {}
    }

    /**
     * Megjelenési stílus elkészítése.
     * @param skin a skin neve, pl. steel, blue1, pink1, red1, purple1, yellow1; null eseten steel
     */
    public void setLF(String skin){
        // The skin name selects a .theme resource under skins/oyoaha/metal on the class path,
        // while daisy2.otm is loaded for every skin.
        try{
            // null stands for the steel skin, which both the constructor and the Krómacél item
            // use.
            if(skin==null) skin = "steel";
            OyoahaLookAndFeel.setCurrentTheme(getClass().getResource("skins/oyoaha/metal/"+skin+".theme"));
            OyoahaLookAndFeel ui = new OyoahaLookAndFeel();
            ui.setOyoahaTheme(getClass().getResource("skins/oyoaha/daisy2.otm"));
            UIManager.setLookAndFeel(ui);            
            // Reapplies the new look to components that already exist. pack then resizes the
            // frame, because new borders and fonts can change preferred sizes.
            SwingUtilities.updateComponentTreeUI(this);
            this.pack();
            repaint();
        }
        catch(Exception e){
            // On any failure the message is printed and the previously installed look and feel
            // stays.
            System.err.println("failed setting skinlf skin, "+e);
        }
    }

    /**
     * Betölti a parameterben kapott darabszámú képet a csempékre.
     * @param n hány kép legyen (azaz hany kepifile-ja es text-je legyen)
     */
    private void loadTiles(int n) {
        // Tile files come from themes/<prefix> under the working directory, not from the class
        // path as the skins do.
        String imgPath=System.getProperty("user.dir")+File.separator+"themes"+File.separator;
        
        // A new array replaces the old collection, so a theme switch drops every tile of the
        // previous theme.
        TilesCollection = new Tile[n];
        
        for (int i=0;i<n;i++) {
          Tile t = new Tile();
          // The id is the file index i. It stays with the tile even after initTiles reorders the
          // collection.
          t.setId(i);
          // a kepek a munkakonyvtar "themes" mappajaban vannak
          t.setFrontImage(new ImageIcon(imgPath+getTheme().getPrefix()+File.separator+"front"+i+".jpg").getImage());
          // All tiles of a theme share back.jpg and removed.jpg. Only the front image differs,
          // from front0.jpg to front<n-1>.jpg.
          t.setBackImage(new ImageIcon(imgPath+getTheme().getPrefix()+File.separator+"back.jpg").getImage());
          t.setRemovedImage(new ImageIcon(imgPath+getTheme().getPrefix()+File.separator+"removed.jpg").getImage());
          
          //load description
          File textFile=new File(imgPath+getTheme().getPrefix()+File.separator+"text"+File.separator+String.valueOf(i)+".html");
          // Only the first line of text/<i>.html becomes the description. When the file is absent,
          // a generated placeholder naming the index is set instead.
          if (textFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(textFile))) {
                t.setDescription(reader.readLine());
            } catch (Exception e) {e.printStackTrace();}
          }
          else t.setDescription("Ez a "+i+". kartya leirasa");
                
          //load quiz
          File quizFile=new File(imgPath+getTheme().getPrefix()+File.separator+"text"+File.separator+String.valueOf(i)+".que");
          // The .que layout is: title, question, the solution as an integer, then every remaining
          // line as one answer. If parsing the solution fails, title and question are already set
          // but answers stay unset.
          if (quizFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(quizFile))) {
                t.title=reader.readLine();
                t.question=reader.readLine();
                t.solution =Integer.parseInt(reader.readLine());
                Vector<String> ans=new Vector<String>();
                String answer;
                while ((answer=reader.readLine())!=null) {
                    ans.add(answer);
                }
                t.answers=ans;
            } catch (Exception e) {e.printStackTrace();}
          }
          else System.out.println("no quiz file for tile nr "+i);
          
          TilesCollection[i] = t;                
        }
        
   }
    
    /**
     * Inicializálja a csempéket. Ha kevés a csempe, egy-egy csempét többször is felhasznál.
     * @param no a téma csempéinek száma
     * @param boardSize a tábla méretéből adódó szám
     */
    private void initTiles(int no,int boardSize) {
        // Chooses which tiles go on the board. Each chosen tile is cloned k times in a row into
        // TilesDistribution. The chosen collection entry is then moved past the end of the
        // selection range so it cannot be chosen again.
        Random rand=new Random();
        TilesDistribution=new Tile[boardSize];
        //k: number of same tiles 
        int k=2;
        // With at least half as many images as cells, every tile appears twice. Otherwise k is the
        // smallest even number of copies that covers the board. For example, 10 images on the 8x7
        // board give ceil(56/10) = 6, and on the 6x5 board ceil(30/10) = 3, raised to 4.
        if (no<boardSize/2) {
            k=(int)Math.ceil((double)boardSize/no);
            // k must be even
            if (k%2==1) k++; 
        }
        // number of tiles still available for selection
        int nB=no;
        int i=0;
        while (i<boardSize) {
            // r: index of the selected tile
            int r=Math.abs(rand.nextInt())%nB;
            // the selected tile is placed k times onto the board
            for (int j=0;j<k;j++) {
                // Guards the last pick. When boardSize is not a multiple of k, the final tile gets
                // only the remaining slots: with k = 4 on 30 cells, seven tiles fill 28 slots and
                // the eighth gets 2.
                if (i<boardSize) {
                    try {
                        // drawTiles later gives every slot its own number through setNum, which
                        // relies on these clones being separate objects.
                        TilesDistribution[i] = (Tile)TilesCollection[r].clone();
                    }
                    catch (ArrayIndexOutOfBoundsException e) {
                        System.out.println("i="+i+", r="+r+", j="+j+", boardSize="+boardSize);
                    }
                    i++;
                }
            }
            // swap selected tile to the end of array
            Tile x = TilesCollection[nB-1];
            TilesCollection[nB-1] = TilesCollection[r];
            TilesCollection[r] = x;
            // now decrease the element limit of selection
            nB--;
        }
    }
    
    // Randomize the order of the tiles on the board
    /**
     * A csempéket keveri.
     */
    private void mixTiles(int noTiles,int boardSize) {
        // Fisher–Yates shuffle run from the last slot backwards.
        Random rand=new Random();
        Tiles = new Tile[boardSize];
        // n number of tiles left for selection
        int n=boardSize;

        // For each i, entry r from the n unplaced ones is copied to Tiles[i-1] and swapped to
        // position i-1 in TilesDistribution, keeping the unplaced ones packed in 0..n-2. For [A,
        // B, C], picking r = 0, then 1, then 0 gives Tiles = [C, B, A].
        for (int i=boardSize;i>0;i--) {
            int r=Math.abs(rand.nextInt())%n;
            // put selected tile to the end of the selection range
                Tiles[i-1] = TilesDistribution[r];
                                                                
            // re-arrange tile selection range
            TilesDistribution[r] = TilesDistribution[i-1];
            // Completes the swap: the placed tile parks at i-1, outside the range still drawn
            // from.
            TilesDistribution[i-1] = Tiles[i-1];
            // decrease the element limit of tile drawing
            n--;            
        }
    }
    
    // draw tiles onto board
    /**
     * A csempék kirajzolása.
     */
    private void drawTiles(int row, int col) {
        // The previous game's tiles are removed first; otherwise the new ones would be appended
        // after them.
        cleanBoard();
        // Prepare layout of board
        GameBoard.setLayout(new GridLayout(row,col));
        GameBoard.setPreferredSize(new Dimension(col*100,row*100));

        // Run over tiles, add them to the board
        TileActionWatcher listener = new TileActionWatcher(this,BoardXSize*BoardYSize);
        for (int i=0;i<row*col;i++) {
            // setNum records the tile's grid index, which equals its position in Tiles.
            Tiles[i].setNum(i);
            GameBoard.add(Tiles[i]);
            Tiles[i].addActionListener(listener);
        }
        // pack resizes the frame to the new grid. maxWindow in newGame then checks that size
        // against the screen.
        this.pack();

        repaint();
        
    }
    
    /**
     * A tábla ürítése.
     */
    private void cleanBoard() {
        // getComponents returns an array, so removing children one by one does not disturb the
        // loop.
        Component[] x=GameBoard.getComponents();
        for (int i=0;i<x.length;i++) GameBoard.remove(x[i]);
    }

    /**
     * Visszaadja a jelenlegi témát.
     * @return a jelenlegi téma
     */    
    public Theme getTheme() {
        return this.currentTheme;
    }
    
    /**
     * Beállítja paraméternek megfelelően a témát.
     * @param theme az új téma
     */    
    private void setTheme(Theme theme) {
        this.currentTheme=theme;
    }
        
    /**
     * Resets the counters on the info panel and refreshes the score list for the current size. It
     * then deals, shuffles and lays out the tiles in that order, since each step consumes the
     * array the previous one built.
     */
    private void newGame() {
        timer=null; //stops timer
        ClickDisplay.setText("0");
        TimeDisplay.setText("00:00");
        displayScores();
        // The tile count is columns times rows; for example, 5x4 gives 20 cells.
        this.initTiles(getTheme().getNoTiles(),BoardXSize*BoardYSize);
        this.mixTiles(getTheme().getNoTiles(),BoardXSize*BoardYSize);    
        this.drawTiles(BoardYSize,BoardXSize);
        maxWindow();
    }
    /**
     * Indítja az időre mérést.
     */
    public void startTimer() {
        timer = new TimerThread(this);
        timer.start();
    }

    /**
     * A játék végét kezeli.
     * @param point a kapott pontszám
     */
    public void gameOver(int point) {
        // The score is recorded first, so any name dialog opens before the timer field is cleared.
        addNewScore(point);
        timer=null; //stop timer
    }

    // creates new Swing components and initializes local variables and objects
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds every component, wires each menu item to its handler method and packs the frame.
        boardSizeGroup = new javax.swing.ButtonGroup();
        themeGroup = new javax.swing.ButtonGroup();
        GameBoard = new javax.swing.JPanel();
        InfoPanel = new javax.swing.JPanel();
        TimeDisplayLabel = new javax.swing.JLabel();
        TimeDisplay = new javax.swing.JLabel();
        Spacer1 = new javax.swing.JLabel();
        ClickDisplayLabel = new javax.swing.JLabel();
        ClickDisplay = new javax.swing.JLabel();
        Spacer2 = new javax.swing.JLabel();
        Spacer3 = new javax.swing.JLabel();
        TopPlayersLabel = new javax.swing.JLabel();
        TopPlayer1 = new javax.swing.JLabel();
        TopPlayer2 = new javax.swing.JLabel();
        TopPlayer3 = new javax.swing.JLabel();
        TopPlayer4 = new javax.swing.JLabel();
        TopPlayer5 = new javax.swing.JLabel();
        GameMenuBar = new javax.swing.JMenuBar();
        GameMenu = new javax.swing.JMenu();
        MenuNewGame = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        QuizCheckBox = new javax.swing.JCheckBoxMenuItem();
        TimeDisplayCheck = new javax.swing.JCheckBoxMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        MenuClearScores = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JSeparator();
        MenuExit = new javax.swing.JMenuItem();
        BoardSizeMenu = new javax.swing.JMenu();
        BoardSmall = new javax.swing.JRadioButtonMenuItem();
        BoardMid = new javax.swing.JRadioButtonMenuItem();
        BoardLarge = new javax.swing.JRadioButtonMenuItem();
        BoardHuge = new javax.swing.JRadioButtonMenuItem();
        ThemeMenu = new javax.swing.JMenu();
        jRadioButtonMenuItem1 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItem2 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItem3 = new javax.swing.JRadioButtonMenuItem();
        SkinMenu = new javax.swing.JMenu();
        SkinMenu.setVisible(false);
        jMenuItem4 = new javax.swing.JMenuItem();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenuItem3 = new javax.swing.JMenuItem();
        jMenuItem5 = new javax.swing.JMenuItem();
        jMenuItem6 = new javax.swing.JMenuItem();
        HelpMenu = new javax.swing.JMenu();
        GeneralHelp = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JSeparator();
        About = new javax.swing.JMenuItem();

        setTitle("Mozaik");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        }
        );

        // The 3x4 grid matches the default 4x3 board. drawTiles replaces this layout on every new
        // game.
        GameBoard.setLayout(new java.awt.GridLayout(3, 4));

        // The content pane's default border layout puts the board in the centre and the info panel
        // on the east side.
        getContentPane().add(GameBoard, "Center");

        // Stacks the time, click count and top-five labels vertically. The spacer labels hold a
        // single space to keep blank rows.
        InfoPanel.setLayout(new javax.swing.BoxLayout(InfoPanel, javax.swing.BoxLayout.Y_AXIS));

        InfoPanel.setBorder(new javax.swing.border.EtchedBorder());
        TimeDisplayLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        TimeDisplayLabel.setForeground(new java.awt.Color(102, 102, 102));
        TimeDisplayLabel.setText("Idõ:");
        TimeDisplayLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        InfoPanel.add(TimeDisplayLabel);

        TimeDisplay.setForeground(new java.awt.Color(102, 102, 102));
        TimeDisplay.setText("00:00");
        InfoPanel.add(TimeDisplay);

        Spacer1.setText(" ");
        InfoPanel.add(Spacer1);

        ClickDisplayLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        ClickDisplayLabel.setText("Kattintások:");
        InfoPanel.add(ClickDisplayLabel);

        ClickDisplay.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ClickDisplay.setText("0");
        InfoPanel.add(ClickDisplay);

        Spacer2.setText(" ");
        InfoPanel.add(Spacer2);

        Spacer3.setText(" ");
        InfoPanel.add(Spacer3);

        TopPlayersLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        TopPlayersLabel.setText("Csúcstartók:");
        InfoPanel.add(TopPlayersLabel);

        // The five TopPlayer labels start blank and are filled by displayScores.
        TopPlayer1.setText(" ");
        InfoPanel.add(TopPlayer1);

        TopPlayer2.setText(" ");
        InfoPanel.add(TopPlayer2);

        TopPlayer3.setText(" ");
        InfoPanel.add(TopPlayer3);

        TopPlayer4.setText(" ");
        InfoPanel.add(TopPlayer4);

        TopPlayer5.setText(" ");
        InfoPanel.add(TopPlayer5);

        getContentPane().add(InfoPanel, "East");

        GameMenu.setMnemonic('J');
        GameMenu.setText("Játék");
        MenuNewGame.setMnemonic('j');
        MenuNewGame.setText("Új játék");
        // Underlines the character at index 3 of "Új játék", the first letter of the second word,
        // matching the lowercase j mnemonic.
        MenuNewGame.setDisplayedMnemonicIndex(3);
        MenuNewGame.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuNewGameActionPerformed(evt);
            }
        }
        );

        GameMenu.add(MenuNewGame);

        GameMenu.add(jSeparator1);

        QuizCheckBox.setMnemonic('E');
        // Starts selected, in step with isQuizOn = true.
        QuizCheckBox.setSelected(true);
        QuizCheckBox.setText("Ellenõrzõ kérdések");
        QuizCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                QuizCheckBoxActionPerformed(evt);
            }
        }
        );

        GameMenu.add(QuizCheckBox);

        TimeDisplayCheck.setMnemonic('I');
        TimeDisplayCheck.setText("Idõ kijelzése");
        TimeDisplayCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                TimeDisplayCheckActionPerformed(evt);
            }
        }
        );

        GameMenu.add(TimeDisplayCheck);

        GameMenu.add(jSeparator2);

        MenuClearScores.setMnemonic('t');
        MenuClearScores.setText("Eredmények törlése");
        MenuClearScores.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuClearScoresActionPerformed(evt);
            }
        }
        );

        GameMenu.add(MenuClearScores);

        GameMenu.add(jSeparator4);

        MenuExit.setMnemonic('K');
        MenuExit.setText("Kilépés");
        MenuExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuExitActionPerformed(evt);
            }
        }
        );

        GameMenu.add(MenuExit);

        GameMenuBar.add(GameMenu);

        BoardSizeMenu.setMnemonic('m');
        BoardSizeMenu.setText("Tábla méret");
        BoardSmall.setMnemonic('4');
        // Selected to match the 4x3 default of BoardXSize and BoardYSize. The button group keeps
        // one size selected at a time.
        BoardSmall.setSelected(true);
        BoardSmall.setText("Kicsi (4x3)");
        boardSizeGroup.add(BoardSmall);
        BoardSmall.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BoardSmallActionPerformed(evt);
            }
        }
        );

        BoardSizeMenu.add(BoardSmall);

        BoardMid.setMnemonic('5');
        BoardMid.setText("Közepes (5x4)");
        boardSizeGroup.add(BoardMid);
        BoardMid.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BoardMidActionPerformed(evt);
            }
        }
        );

        BoardSizeMenu.add(BoardMid);

        BoardLarge.setMnemonic('6');
        BoardLarge.setText("Nagy (6x5)");
        boardSizeGroup.add(BoardLarge);
        BoardLarge.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BoardLargeActionPerformed(evt);
            }
        }
        );

        BoardSizeMenu.add(BoardLarge);

        BoardHuge.setMnemonic('8');
        BoardHuge.setText("Óriás (8x7)");
        boardSizeGroup.add(BoardHuge);
        BoardHuge.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BoardHugeActionPerformed(evt);
            }
        }
        );

        BoardSizeMenu.add(BoardHuge);

        GameMenuBar.add(BoardSizeMenu);

        ThemeMenu.setMnemonic('T');
        ThemeMenu.setText("Téma");
        jRadioButtonMenuItem1.setMnemonic('e');
        // Selected because the constructor starts with DefaultTheme, the same theme this item
        // sets.
        jRadioButtonMenuItem1.setSelected(true);
        jRadioButtonMenuItem1.setText("Az emberiség öröksége");
        themeGroup.add(jRadioButtonMenuItem1);
        jRadioButtonMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItem1ActionPerformed(evt);
            }
        }
        );

        ThemeMenu.add(jRadioButtonMenuItem1);

        jRadioButtonMenuItem2.setMnemonic('á');
        jRadioButtonMenuItem2.setText("Érdekes állataink");
        themeGroup.add(jRadioButtonMenuItem2);
        jRadioButtonMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItem2ActionPerformed(evt);
            }
        }
        );

        ThemeMenu.add(jRadioButtonMenuItem2);

        jRadioButtonMenuItem3.setMnemonic('k');
        jRadioButtonMenuItem3.setText("A közlekedés története");
        themeGroup.add(jRadioButtonMenuItem3);
        jRadioButtonMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItem3ActionPerformed(evt);
            }
        }
        );

        ThemeMenu.add(jRadioButtonMenuItem3);

        GameMenuBar.add(ThemeMenu);

        SkinMenu.setText("Megjelenés");
        // Each skin item calls setLF with a theme name. This one passes null, which setLF turns
        // into steel.
        jMenuItem4.setText("Krómacél");
        jMenuItem4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        }
        );

        SkinMenu.add(jMenuItem4);

        jMenuItem1.setText("Tavaszi napsütés");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        }
        );

        SkinMenu.add(jMenuItem1);

        jMenuItem2.setText("Boldogpiros");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        }
        );

        SkinMenu.add(jMenuItem2);

        jMenuItem3.setText("Hupirózsaszín");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        }
        );

        SkinMenu.add(jMenuItem3);

        jMenuItem5.setText("Sirálykék");
        jMenuItem5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        }
        );

        SkinMenu.add(jMenuItem5);

        jMenuItem6.setText("Hervadt rózsa");
        jMenuItem6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        }
        );

        SkinMenu.add(jMenuItem6);

        GameMenuBar.add(SkinMenu);

        HelpMenu.setMnemonic('S');
        HelpMenu.setText("Súgó");
        GeneralHelp.setMnemonic('S');
        GeneralHelp.setText("Szabályok");
        GeneralHelp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                GeneralHelpActionPerformed(evt);
            }
        }
        );

        HelpMenu.add(GeneralHelp);

        HelpMenu.add(jSeparator3);

        About.setMnemonic('N');
        About.setText("Névjegy");
        About.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                AboutActionPerformed(evt);
            }
        }
        );

        HelpMenu.add(About);

        GameMenuBar.add(HelpMenu);

        setJMenuBar(GameMenuBar);

        pack();
    }//GEN-END:initComponents

    private void MenuClearScoresActionPerformed(ActionEvent evt) {//GEN-FIRST:event_MenuClearScoresActionPerformed
        // The dialog's clear flag is read after show returns. When it is set, the in-memory table
        // is reset, written to disk and redisplayed, in that order.
        ClearResultsDialog x = new ClearResultsDialog(this,true);
        x.show();
        if (x.clear) {resetScores(); saveScoreBoard(); displayScores();} 
    }//GEN-LAST:event_MenuClearScoresActionPerformed

    private void jRadioButtonMenuItem3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jRadioButtonMenuItem3ActionPerformed
        // Each theme item sets the theme, reloads the tile collection from its files, then starts
        // a new game. newGame reads the tile count and collection of the current theme.
        setTheme(new VehiclesTheme());
        loadTiles(getTheme().getNoTiles());
        newGame();
    }//GEN-LAST:event_jRadioButtonMenuItem3ActionPerformed

    private void jRadioButtonMenuItem2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jRadioButtonMenuItem2ActionPerformed
        setTheme(new AnimalsTheme());
        loadTiles(getTheme().getNoTiles());
        newGame();
    }//GEN-LAST:event_jRadioButtonMenuItem2ActionPerformed

    private void jRadioButtonMenuItem1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jRadioButtonMenuItem1ActionPerformed
        setTheme(new DefaultTheme());
        loadTiles(getTheme().getNoTiles());
        newGame();
    }//GEN-LAST:event_jRadioButtonMenuItem1ActionPerformed

    private void AboutActionPerformed(ActionEvent evt) {//GEN-FIRST:event_AboutActionPerformed
        aboutBox.show();
    }//GEN-LAST:event_AboutActionPerformed

    private void GeneralHelpActionPerformed(ActionEvent evt) {//GEN-FIRST:event_GeneralHelpActionPerformed
      helpWindow.show();
    }//GEN-LAST:event_GeneralHelpActionPerformed

    private void QuizCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_QuizCheckBoxActionPerformed
        // Toggles the field instead of reading the checkbox state, so it relies on both starting
        // as true.
        if (isQuizOn) {
            isQuizOn=false;
        } else {isQuizOn=true;}
    }//GEN-LAST:event_QuizCheckBoxActionPerformed

    private void TimeDisplayCheckActionPerformed(ActionEvent evt) {//GEN-FIRST:event_TimeDisplayCheckActionPerformed
        // Shows or hides the time label and its value together.
        if (timeDisplay) {timeDisplay=false;} else {timeDisplay=true;};
        TimeDisplay.setVisible(timeDisplay);
        TimeDisplayLabel.setVisible(timeDisplay);
        repaint();                
    }//GEN-LAST:event_TimeDisplayCheckActionPerformed

    private void jMenuItem6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem6ActionPerformed
        setLF("pink1");
    }//GEN-LAST:event_jMenuItem6ActionPerformed

    private void jMenuItem5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem5ActionPerformed
        setLF("blue1");
    }//GEN-LAST:event_jMenuItem5ActionPerformed

    private void jMenuItem4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed
        setLF(null);
    }//GEN-LAST:event_jMenuItem4ActionPerformed

    private void jMenuItem3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
        setLF("purple1");
    }//GEN-LAST:event_jMenuItem3ActionPerformed

    private void jMenuItem2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        setLF("red1");
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    private void jMenuItem1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed
        setLF("yellow1");
    }//GEN-LAST:event_jMenuItem1ActionPerformed

    private void BoardHugeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_BoardHugeActionPerformed
        // Each board-size item sets both dimensions, then newGame repacks the frame for the new
        // grid. The window is centred again at its new size.
        BoardXSize=8;
        BoardYSize=7;
        newGame();
        centerWindow(this);
    }//GEN-LAST:event_BoardHugeActionPerformed

    private void BoardLargeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_BoardLargeActionPerformed
        BoardXSize=6;
        BoardYSize=5;
        newGame();
        centerWindow(this);
    }//GEN-LAST:event_BoardLargeActionPerformed

    private void BoardMidActionPerformed(ActionEvent evt) {//GEN-FIRST:event_BoardMidActionPerformed
        BoardXSize=5;
        BoardYSize=4;
        newGame();
        centerWindow(this);
    }//GEN-LAST:event_BoardMidActionPerformed

    private void BoardSmallActionPerformed(ActionEvent evt) {//GEN-FIRST:event_BoardSmallActionPerformed
        BoardXSize=4;
        BoardYSize=3;
        newGame();
        centerWindow(this);
    }//GEN-LAST:event_BoardSmallActionPerformed

    private void MenuNewGameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_MenuNewGameActionPerformed
        newGame();
    }//GEN-LAST:event_MenuNewGameActionPerformed

    private void MenuExitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_MenuExitActionPerformed
        // Menu exit and window close both end the process at once. Scores are already on disk,
        // since each entry is saved when it is added.
        System.exit(0);
    }//GEN-LAST:event_MenuExitActionPerformed

    /** Exit the Application */
    final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        System.exit(0);
    }//GEN-LAST:event_exitForm

    /**
     * @param args the command line arguments
     */    
    public static void main(String[] args) {
        // Building the window shows its own splash screen during set-up; show then makes the
        // finished frame visible.
        new GameWindow().show();
    }
    
}
