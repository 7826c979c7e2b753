/*
 * Runs an applet that scrolls a list of icon-and-text rows upward in a loop while a logo bounces
 * sideways across a header strip, and opens a link when a row or the header is clicked. init reads
 * sizes and per-row parameters into parallel arrays and queues every image with a MediaTracker.
 * start launches a thread whose run waits for the images, then repaints every 40 ms and moves the
 * rows and the logo. paint draws into the off-screen Buffer after copying it to the screen, so
 * each frame shows what the previous paint drew. The mouse adapters write the applet's fields
 * directly and pause the thread while the pointer is inside.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.net.MalformedURLException;
import java.net.URL;

public class ScrollingMenu extends Applet implements Runnable {
    /**
     * Lists three parameter base names; init reads each with a row index appended, for example
     * sanal_Link0.
     */
    public String[][] getParameterInfo() {
        String pinfo[][] = {
            {"sanal_Link", "URL","Target Link when the image is clicked"},
            {"sanal_Target", "String","Target window when jumping to Link"},
            {"sanal_Message", "String","Message showing the initial text" }
        };
        return pinfo;
    }
    private Thread runner;
    public     boolean moveRight = true;
    public     boolean mouseOver;
    private    Image Buffer;
    private    Graphics gBuffer;
    private    MediaTracker tracker;
    private    Font font;  // Arial, bold, 11
    private    int  x_mouse = -50;
    private    int  y_mouse = -50;
    /**
     * Holds the text baseline of each row, indexed 0..oNumber; run lowers each value by one per
     * tick.
     */
    private    int[] Y_pos; // Arrays where y_coordinates are kept
    private    int X_pos;   // Scrolling logo x_coordinate
    private    int x_margin;
    private    int y_margin;
    /**
     * Highest row index, not the row count: the per-row arrays hold oNumber + 1 entries, so the
     * default 12 gives 13 rows.
     */
    private    int oNumber;
    private    int defONumber=12;
    private    int logoWidth;
    private    int deflogoWidth=130;
    private    int logo1Height;
    private    int deflogo1Height=55;
    private    final String Sanal_Address = "http://scrollmenu.example";
    private    String errorMessage= "Error: Java Applet failed to load ";
    private    String[] Category;
    private    String[] defLinks;
    private    String D_Target="_new";
    private    String[] sanal_Link;
    private    String[] sanal_Target;
    private    String[] sanal_Message;
    /**
     * A row is moved to the bottom once its baseline rises above -TEXT_Y, and each row frame is
     * TEXT_Y - 3 pixels tall.
     */
    private  static final int TEXT_Y = 36; // ítasý y_koordinatýný etkiler  + yönde = -
    /**
     * Height of the clickable band centred on a row's baseline, so a click counts within 18 pixels
     * above or below it.
     */
    private  static final int TEXT_SIZE = 36; //týklama alanýnýn yüksekliði
    public   boolean[] collision;
    public   Image[] icon;          //ico'lar
    public   Image backicon;        //arka fon
    public   Image logo;
    public   Image logo1;
    public   boolean mousePressed = false;
    public   boolean moveUpwards = true;  //Scroll yukarýya doðru

    public void init() {
        tracker = new MediaTracker(this);
        // The buffer takes the applet size at init time, and paint draws every frame at that
        // scale.
        Buffer = createImage(size().width,size().height);
        gBuffer = Buffer.getGraphics();
        String num=getParameter("oNumber");
        if (num != null) {
            // A non-numeric parameter makes parseInt throw, which ends init before any array is
            // created.
            oNumber = Integer.parseInt(num);
        }else{ oNumber = defONumber; }
        String xm=getParameter("x_margin");
        if (xm != null) {
            x_margin = Integer.parseInt(xm);
        }else{x_margin = 36; }
        String ym=getParameter("y_margin");
        if (ym != null) {
            y_margin = Integer.parseInt(ym);
        }else{ y_margin = 36; }
        String lw=getParameter("logoWidth");
        if (lw != null) {
            logoWidth = Integer.parseInt(lw);
        }else{ logoWidth = deflogoWidth; }

        String lh=getParameter("logo1Height");
        if (lh != null) {
            logo1Height = Integer.parseInt(lh);
        }else{ logo1Height = deflogo1Height; } 
        collision  = new boolean[oNumber + 1];
        sanal_Link = new String[oNumber + 1];
        sanal_Target = new String[oNumber + 1];
        sanal_Message = new String[oNumber + 1];
        Y_pos = new int[oNumber + 1];
        defLinks = new String[] {
            "http://javaboutique.internet.com/",                    //0
            "http://javaboutique.internet.com/tutorials/",          //1
            "http://javaboutique.internet.com/reviews/",            //2
            "http://javaboutique.internet.com/demoIDEs/",           //3
            "http://javaboutique.internet.com/how_to/glossary.html",//4
            "http://javaboutique.internet.com/cathome.html",        //5
            "http://javaboutique.internet.com/byDate/",             //6
            "http://javaboutique.internet.com/applet_index/",       //7
            "http://javaboutique.internet.com/applications/",       //8
            "http://javaboutique.internet.com/servlets/",           //9
            "http://javaboutique.internet.com/resources/custom.html",//10
            "http://javaboutique.internet.com/news/",                //11
            "http://javaboutique.internet.com/jini/"                //12
    };
        // A missing link falls back to defLinks by modulo, so with oNumber 15, row 14 gets entry
        // 14 % 13 = 1.
        for(int i = 0; i <= oNumber; i++) {
            sanal_Link[i] = getParameter("sanal_Link" + i);
            if(sanal_Link[i] == null)
            sanal_Link[i] = defLinks[i % defLinks.length] ;
        }
        for(int i = 0; i <= oNumber; i++) {
            sanal_Target[i] = getParameter("sanal_Target" + i);
            if(sanal_Target[i] == null)
                sanal_Target[i] = D_Target;
        }
        Category = new String[] {
            "Javaboutique Home Page","Tutorials at Javaboutique","Reviews at Javaboutique","Development Tools",
            "JavaBoutique Glossary","Applets by Category","Applets by Date","Applets by Name","Java Applications","Servlets and JSP","Custom Applets","Java News","JiniWatch"};
        for(int i = 0; i <= oNumber; i++) {

            sanal_Message[i] = getParameter("sanal_Message" + i);
            if(sanal_Message[i] == null)
                sanal_Message[i] = Category[i % Category.length];
        }
        // x_margin is the vertical gap between rows: with both margins at 36, row 0 sits at 36 and
        // row 3 at 144.
        for(int i = 0; i <= oNumber; i++)
            Y_pos[i] = y_margin + i * x_margin; 
        //x_margin text Y yönündeki yayýlýmý
        backicon = getImage(getCodeBase(), "backicon.jpg");
        // Background and logos use tracker ID 0 and icons use ID 1; run waits on both IDs before
        // animating.
        tracker.addImage(backicon, 0);

        logo = getImage(getCodeBase(), "jlogo.gif" );
        tracker.addImage(logo, 0);
        logo1 = getImage(getCodeBase(), "logo1.gif");
        tracker.addImage(logo1, 0);
        icon = new Image[oNumber+1];
        for(int i = 0; i <= oNumber; i++) {
            // Icons are loaded relative to the page, while the other images come from the code
            // base.
            icon[i] = getImage(getDocumentBase(), "icon" + i + ".gif") ;
            tracker.addImage(icon[i], 1);
        }
        font = new Font("Arial",Font.BOLD,11);
        // Each adapter holds this applet and changes its private fields, which nested classes are
        // allowed to do.
        addMouseListener(new SanalAdapter(this));
        addMouseMotionListener(new SanalMotionAdapter(this));

    }
    static class SanalAdapter extends MouseAdapter {//Siteyi açmak için mouse basýldýðýnda ne yapýlsýn
        private final ScrollingMenu applet;

        SanalAdapter(ScrollingMenu applet) 
        {
            this.applet = applet;
        }
        /**
         * Opens the link of every row whose band contains the click, but only below the header. A
         * click inside the header opens Sanal_Address in D_Target. A malformed URL is ignored.
         */
        public void mousePressed(MouseEvent e) {
            applet.mousePressed = true;
            applet.x_mouse = e.getX();
            applet.y_mouse = e.getY();

            if(applet.mousePressed) {

                for(int i = 0; i <= applet.oNumber; i++) {
                    applet.collision[i] = true;
                    // Example: a row at baseline 72 takes clicks with y between 54 and 90,
                    // exclusive.
                    if(applet.y_mouse > applet.Y_pos[i] - TEXT_SIZE / 2 && applet.y_mouse < applet.Y_pos[i] + TEXT_SIZE / 2)
                        if(applet.x_mouse > 0 && applet.x_mouse < applet.size().width && applet.y_mouse >= applet.logo1Height)
                            try {
                                applet.getAppletContext().showDocument(new URL(applet.sanal_Link[i]), applet.sanal_Target[i]);
                            }
                            catch(MalformedURLException ex) { ;}
                }

                if(applet.x_mouse > 0 && applet.x_mouse < applet.size().width && applet.y_mouse < applet.logo1Height && applet.y_mouse > 0)
                    try {
                        applet.getAppletContext().showDocument(new URL(applet.Sanal_Address), applet.D_Target);
                        return;
                    }
                    catch(MalformedURLException ex) { return;}

                return;
            }

        }

        public void mouseEntered(MouseEvent e)  
        {
            applet.x_mouse = e.getX();
            applet.y_mouse = e.getY();
            // Freezes the scrolling while the pointer is over the applet; runner must already
            // exist, so start has to run first.
            applet.runner.suspend();
        }

        public void mouseExited(MouseEvent e) 
        {
            // Moves the stored pointer position 500 pixels away after the pointer leaves, then
            // restarts the animation.
            applet.x_mouse = e.getX() - 500;
            applet.y_mouse = e.getY() - 500;
            applet.runner.resume();
        }
    }

    static class SanalMotionAdapter extends MouseMotionAdapter
    {
        private final ScrollingMenu applet;

        SanalMotionAdapter(ScrollingMenu applet) 
        {
            this.applet = applet;
        }
        public void mouseMoved(MouseEvent e) 
        {
            applet.x_mouse = e.getX();
            applet.y_mouse = e.getY();
            // mouseOver is set true just before the test, so every move shows the hand cursor.
            applet.mouseOver = true;

            if(applet.mouseOver) {
                applet.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                return;
            }    
            applet.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        public void mouseDragged(MouseEvent e) 
        {
            applet.x_mouse = e.getX();
            applet.y_mouse = e.getY();
            applet.mouseOver = true;
            if(applet.mouseOver) {
                applet.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                return;
            }    
            applet.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void start()
    {
        // Creates a thread only when none is running; stop clears the field so a later start makes
        // a fresh one.
        if(runner == null) {
            runner = new Thread(this);//Yürüt
            runner.start();           //Yürüt
        }
    }
    public void stop()               //Stop
    {
        if(runner != null) {
            runner.stop();
            runner = null;
        }

    }
    public void run() 
    {
        try {
            // Blocks until every queued image has finished loading or failed; an interrupt ends
            // the thread before any animation.
            tracker.waitForID(0);
            tracker.waitForID(1);
        }
        catch(InterruptedException e) {
            return;}
        while(true) {
            repaint();
            try {
                Thread.sleep(40L);                            
            }
            catch(Exception ex) {;}                           //bekle
            // Both the logo and the rows move only while moveUpwards is true.
            if(moveUpwards) {
                // The two tests are not exclusive, so a turn and the first step back happen in the
                // same tick. With width 200 and logoWidth 130, X_pos climbs to 68, then drops to
                // 67 in that tick, and later turns again at 2.
                if(moveRight)                                 //logo saða sola gidip gelir
                    if(X_pos <= size().width - logoWidth - 3)
                        X_pos++;
                    else
                        moveRight = false;
                if(!moveRight)
                    if(X_pos >= 3)
                        X_pos--;
                    else 
                        moveRight = true;

                // A row that passes -TEXT_Y gains x_margin times the row count. With 13 rows
                // spaced 36 apart that is 468, so -37 becomes 431, one gap below the lowest row.
                for(int i = 0; i <= oNumber; i++) {
                    Y_pos[i] = Y_pos[i] - 1;
                    if(Y_pos[i] < -TEXT_Y)                    // text y kaymasý
                        Y_pos[i] = Y_pos[i] + x_margin * (oNumber + 1);
                }
            }
        }
    }

    /**
     * Skips the default background clear, because paint copies a full-size buffer over the whole
     * area anyway.
     */
    public void update(Graphics g)                             //ekraný silmeden çiz
    {
        paint(g);
    }

    public void paint(Graphics g)
    {
        // statusAll(false) checks the loading state without starting any load; the ERRORED bit is
        // set if any queued image failed.
        if((tracker.statusAll(false) & MediaTracker.ERRORED) != 0)               //eðer göreceði resimlerde hata varsa olacaklar
        {                                                 
            // The error screen is drawn into the buffer after this copy, so it appears on the next
            // paint, while the animation stays suspended.
            g.drawImage(Buffer,0,0,this);
            gBuffer.setColor(new Color(115,99,156));
            gBuffer.fillRect(0, 0, size().width, size().height);
            gBuffer.setColor(Color.white);    
            gBuffer.drawString(errorMessage, 10, size().height / 2);
            gBuffer.setColor(Color.white);
            gBuffer.drawRect(0, 0, size().width - 1, size().height - 1);
            runner.suspend();
            return;                                           //hata varsa paint biter.
        }
        g.drawImage(Buffer,0,0,this);      //Ana penceredeki imajý çiz
        gBuffer.drawImage(backicon, 0, 0,size().width,size().height, this);
        gBuffer.setColor(new Color(115,99,156));
        gBuffer.setFont(font);
        // Each row gets its message at x 50, its icon at x 10 with its top 18 pixels above the
        // baseline, and a sunken frame.
        for(int i = 0; i <= oNumber; i++){                       //iconlarý ve mesajlarý çiz
            gBuffer.drawString(sanal_Message[i], 50, Y_pos[i]);
            gBuffer.drawImage(icon[i], 10, Y_pos[i] - 18, this);
            gBuffer.draw3DRect(5, Y_pos[i] - 18, size().width - 11, TEXT_Y - 3, false);            
        }

        gBuffer.setColor(new Color(115,99,156));
        // The header is drawn after the rows, so it covers rows that have scrolled under it. The
        // triple line at logo1Height marks the same boundary mousePressed uses.
        gBuffer.drawImage(logo1, 2, 2, this);
        gBuffer.drawImage(logo, X_pos, 0, this); // logo çiziliyor
        gBuffer.drawLine(0, logo1Height, size().width, logo1Height);
        gBuffer.drawLine(0, logo1Height + 1, size().width, logo1Height + 1);
        gBuffer.drawLine(0, logo1Height + 2, size().width, logo1Height + 2);
        // Three nested sunken rectangles, each inset by one pixel, make the outer bevel.
        gBuffer.draw3DRect(0, 0, size().width - 1, size().height - 1, false);
        gBuffer.draw3DRect(1, 1, size().width - 3, size().height - 3, false);
        gBuffer.draw3DRect(2, 2, size().width - 5, size().height - 5, false);
    }            

}
