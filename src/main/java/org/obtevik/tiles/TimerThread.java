package org.obtevik.tiles;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimerThread extends Thread {
  private GameWindow MainWindow;

  public TimerThread(GameWindow MainWindow) {
    this.MainWindow = MainWindow;
  } // end of constructor

  public void run() {
    String sec, min;

    // Runs until MainWindow.timer refers to another thread or to none.
    while(MainWindow.timer == Thread.currentThread()) {
      // get time elapsed since start
      long elapsedTime = System.currentTimeMillis() - MainWindow.getStartTime();

      // display elapsed time on the screen as mm:ss
      // The elapsed time is a duration, so it is read in UTC, whatever the local zone
      GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
      cal.setTime(new Date(elapsedTime));

      int secs = cal.get(Calendar.SECOND);
      if(secs < 10) {
        sec = "0" + secs;
      } else sec = "" + secs;

      int mins = cal.get(Calendar.MINUTE);
      if(mins < 10) {
        min = "0" + mins;
      } else min = "" + mins;

      // Only the minute and second fields are shown.
      MainWindow.TimeDisplay.setText(min + ":" + sec);

      // sleep a second before refresh
      try {
        Thread.sleep(1000);
      } catch(InterruptedException ie) {
        // ignored
      }
    } // end of the loop
  } // end of thread
}
