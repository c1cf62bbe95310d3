/*
 * Wraps a native keyboard event and gives Java callers typed access to its key identifier and
 * printable character. Key codes come from native code. Each Keys constant and each deprecated int
 * field reads its code from a native getter when its class is initialized, so the native library
 * must be loaded before the first use or that use fails with UnsatisfiedLinkError. getKeySym
 * translates AWT KeyEvent virtual key codes into Keys through a table that it builds on its first
 * call. Each public method or constructor that calls a native ...Impl method holds
 * ObjectManager.globalLock around that call. The static press and release checks accept a null
 * event and pass Inventor.ZeroHandle in its place.
 */
package com.calnedor.inventor.events;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

import java.util.Hashtable;

/**
 * Keeps no key state in Java fields: the key and the printable character live in the native object
 * behind the handle that SoButtonEvent receives, and every getter and setter reads or writes that
 * object.
 */
public class SoKeyboardEvent extends SoButtonEvent{

    /**
     * Possible keys that can be used as identifier.
     */
    public static enum Keys implements IntegerValuedEnum{

        /** any key  */            ANY             (getANY()),              
        /** left SHIFT key  */     LEFT_SHIFT      (getLEFTSHIFT()),       
        /** right SHIFT key  */    RIGHT_SHIFT     (getRIGHTSHIFT()),       
        /** left CONTROL key  */   LEFT_CONTROL    (getLEFTCONTROL()),       
        /** right CONTROL key  */  RIGHT_CONTROL   (getRIGHTCONTROL()),       
        /** left ALT key  */       LEFT_ALT        (getLEFTALT()),       
        /** right ALT key  */      RIGHT_ALT       (getRIGHTALT()),       
        /** left META key  */      LEFT_META       (getLEFTMETA()),       
        /** right META key  */     RIGHT_META      (getRIGHTMETA()),       
                                
        /** "0" key  */            NUMBER_0        (getNUMBER0()),              
        /** "1" key  */            NUMBER_1        (getNUMBER1()),            
        /** "2" key  */            NUMBER_2        (getNUMBER2()),          
        /** "3" key  */            NUMBER_3        (getNUMBER3()),         
        /** "4" key  */            NUMBER_4        (getNUMBER4()),          
        /** "5" key  */            NUMBER_5        (getNUMBER5()),            
        /** "6" key  */            NUMBER_6        (getNUMBER6()),             
        /** "7" key  */            NUMBER_7        (getNUMBER7()),             
        /** "8" key  */            NUMBER_8        (getNUMBER8()),        
        /** "9" key  */            NUMBER_9        (getNUMBER9()),            
                                
        /** "a" key  */            A               (getA()),              
        /** "b" key  */            B               (getB()),               
        /** "c" key  */            C               (getC()),         
        /** "d" key  */            D               (getD()),               
        /** "e" key  */            E               (getE()),             
        /** "f" key  */            F               (getF()),         
        /** "g" key  */            G               (getG()),        
        /** "h" key  */            H               (getH()),           
        /** "i" key  */            I               (getI()),            
        /** "j" key  */            J               (getJ()),         
        /** "k" key  */            K               (getK()),            
        /** "l" key  */            L               (getL()),      
        /** "m" key  */            M               (getM()),           
        /** "n" key  */            N               (getN()),           
        /** "o" key  */            O               (getO()),             
        /** "p" key  */            P               (getP()),              
        /** "q" key  */            Q               (getQ()),             
        /** "r" key  */            R               (getR()),             
        /** "s" key  */            S               (getS()),        
        /** "t" key  */            T               (getT()),             
        /** "u" key  */            U               (getU()),             
        /** "v" key  */            V               (getV()),              
        /** "w" key  */            W               (getW()),             
        /** "x" key  */            X               (getX()),             
        /** "y" key  */            Y               (getY()),              
        /** "z" key  */            Z               (getZ()),                   
                                
        /** HOME key  */           HOME            (getHOME()),      
        /** <-- key  */            LEFT_ARROW      (getLEFTARROW()),             
        /** ^ key  */               UP_ARROW        (getUPARROW()),            
        /** --> key  */            RIGHT_ARROW     (getRIGHTARROW()),             
        /** V key  */              DOWN_ARROW      (getDOWNARROW()),            
        /** PAGE UP key  */        PAGE_UP         (getPAGEUP()),        
        /** PAGE DOWN key  */      PAGE_DOWN       (getPAGEDOWN()),      
        /** PRIOR key  */          PRIOR           (getPRIOR()),            
        /** NEXT key  */           NEXT            (getNEXT()),         
        /** END key  */            END             (getEND()),               
                                
        /** numpad ENTER key */    PAD_ENTER       (getPADENTER()),              
        /** numpad F1 key */       PAD_F1          (getPADF1()),             
        /** numpad F2 key */       PAD_F2          (getPADF2()),            
        /** numpad F3 key */       PAD_F3          (getPADF3()),             
        /** numpad F4 key */       PAD_F4          (getPADF4()),             
        /** numpad 0 key */        PAD_0           (getPAD0()),              
        /** numpad 1 key */        PAD_1           (getPAD1()),             
        /** numpad 2 key */        PAD_2           (getPAD2()),             
        /** numpad 3 key */        PAD_3           (getPAD3()),              
        /** numpad 4 key */        PAD_4           (getPAD4()),             
        /** numpad 5 key */        PAD_5           (getPAD5()),             
        /** numpad 6 key */        PAD_6           (getPAD6()),            
        /** numpad 7 key */        PAD_7           (getPAD7()),            
        /** numpad 8 key */        PAD_8           (getPAD8()),            
        /** numpad 9 key */        PAD_9           (getPAD9()),        
        /** numpad ADD key */      PAD_ADD         (getPADADD()),         
        /** numpad SUBTRACT key */ PAD_SUBTRACT    (getPADSUBTRACT()),      
        /** numpad MULTIPLY key */ PAD_MULTIPLY    (getPADMULTIPLY()),        
        /** numpad DIVIDE key */   PAD_DIVIDE      (getPADDIVIDE()),           
        /** numpad SPACE key */    PAD_SPACE       (getPADSPACE()),            
        /** numpad TAB key */      PAD_TAB         (getPADTAB()),              
        /** numpad INSERT key */   PAD_INSERT      (getPADINSERT()),             
        /** numpad DELETE key */   PAD_DELETE      (getPADDELETE()),            
        /** numpad PERIOD key */   PAD_PERIOD      (getPADPERIOD()),        
                                
        /** F1 key */              F1              (getF1()),            
        /** F2 key */              F2              (getF2()),              
        /** F3 key */              F3              (getF3()),            
        /** F4 key */              F4              (getF4()),           
        /** F5 key */              F5              (getF5()),             
        /** F6 key */              F6              (getF6()),            
        /** F7 key */              F7              (getF7()),             
        /** F8 key */              F8              (getF8()),            
        /** F9 key */              F9              (getF9()),             
        /** F10 key */             F10             (getF10()),           
        /** F11 key */             F11             (getF11()),       
        /** F12 key */             F12             (getF12()),      
                                
        /** BACKSPACE key */       BACKSPACE       (getBACKSPACE()),           
        /** TAB key */             TAB             (getTAB()),           
        /** RETURN key */          RETURN          (getRETURN()),          
        /** ENTER key */           ENTER           (getENTER()),           
        /** PAUSE key */           PAUSE           (getPAUSE()),         
        /** SCROLL LOCK key */     SCROLL_LOCK     (getSCROLLLOCK()),      
        /** ESCAPE key */          ESCAPE          (getESCAPE()),          
        /** DELETE key */          KEY_DELETE      (getKEYDELETE()),       
        /** PRINT key */           PRINT           (getPRINT()),      
        /** INSERT key */          INSERT          (getINSERT()),      
        /** NUM LOCK key */        NUM_LOCK        (getNUMLOCK()),      
        /** CAPS LOCK key */       CAPS_LOCK       (getCAPSLOCK()),
        /** SHIFT LOCK key */      SHIFT_LOCK       (getSHIFTLOCK()),       
                                
        /** SPACE key */           SPACE           (getSPACE()),      
        /** ' key */               APOSTROPHE      (getAPOSTROPHE()),     
        /** , key */               COMMA           (getCOMMA()),          
        /** - key */               MINUS           (getMINUS()),          
        /** . key */               PERIOD          (getPERIOD()),         
        /** / key */               SLASH           (getSLASH()),         
        /** ; key */               SEMICOLON       (getSEMICOLON()),          
        /** = key */               EQUAL           (getEQUAL()),        
        /** [ key */               BRACKETLEFT     (getBRACKETLEFT()),     
        /** \ key */                BACKSLASH       (getBACKSLASH()),    
        /** ] key */               BRACKETRIGHT    (getBRACKETRIGHT()),     
        /** ` key */               GRAVE           (getGRAVE());
        ;       
        
        /**
         * Native key code for this constant, fixed once while Keys is initialized from the native
         * getter named in the constant's parentheses. For example, Keys.A holds whatever getA()
         * returned at that moment, and the value never changes afterward.
         */
        private int value;

        /**
         * Runs once per constant, in declaration order, during Keys class initialization. If any
         * native getter throws, the whole enum fails to initialize. That first use fails with the
         * thrown error, and every later use of Keys fails with NoClassDefFoundError.
         */
        Keys(int value) {
            this.value = value;
        }

        /**
         * Native sources of every key code. They are called from the constant initializers above
         * and again from the deprecated int fields of the outer class. Because all calls happen
         * during class initialization and not through this list, the order in which they are
         * declared here has no effect.
         */
        private static native int getCAPSLOCK();
        private static native int getBRACKETLEFT();
        private static native int getEQUAL();
        private static native int getSEMICOLON();
        private static native int getBACKSLASH();
        private static native int getGRAVE();
        private static native int getBRACKETRIGHT();
        private static native int getAPOSTROPHE();
        private static native int getSPACE();
        private static native int getSHIFTLOCK();
        private static native int getCOMMA();
        private static native int getSLASH();
        private static native int getPERIOD();
        private static native int getMINUS();
        private static native int getPAD9();
        private static native int getPAD8();
        private static native int getPAD7();
        private static native int getPAD6();
        private static native int getPADMULTIPLY();
        private static native int getPAD5();
        private static native int getPAD4();
        private static native int getPAD2();
        private static native int getPADSUBTRACT();
        private static native int getPAD1();
        private static native int getPADTAB();
        private static native int getPADSPACE();
        private static native int getPAD0();
        private static native int getPAD3();
        private static native int getPADDIVIDE();
        private static native int getPADF3();
        private static native int getPADF4();
        private static native int getPADF2();
        private static native int getPADADD();
        private static native int getPADF1();
        private static native int getPADDELETE();
        private static native int getPADINSERT();
        private static native int getF1();
        private static native int getF5();
        private static native int getF4();
        private static native int getF3();
        private static native int getF6();
        private static native int getF8();
        private static native int getF7();
        private static native int getF11();
        private static native int getF10();
        private static native int getF12();
        private static native int getF2();
        private static native int getF9();
        private static native int getPADPERIOD();
        private static native int getBACKSPACE();
        private static native int getRETURN();
        private static native int getENTER();
        private static native int getTAB();
        private static native int getPAUSE();
        private static native int getSCROLLLOCK();
        private static native int getESCAPE();
        private static native int getKEYDELETE();
        private static native int getINSERT();
        private static native int getNUMLOCK();
        private static native int getPRINT();
        private static native int getPADENTER();
        private static native int getEND();
        private static native int getNEXT();
        private static native int getPRIOR();
        private static native int getPAGEDOWN();
        private static native int getPAGEUP();
        private static native int getRIGHTARROW();
        private static native int getHOME();
        private static native int getLEFTARROW();
        private static native int getZ();
        private static native int getY();
        private static native int getX();
        private static native int getR();
        private static native int getS();
        private static native int getO();
        private static native int getP();
        private static native int getM();
        private static native int getN();
        private static native int getJ();
        private static native int getK();
        private static native int getL();
        private static native int getA();
        private static native int getD();
        private static native int getE();
        private static native int getF();
        private static native int getG();
        private static native int getH();
        private static native int getI();
        private static native int getB();
        private static native int getC();
        private static native int getU();
        private static native int getW();
        private static native int getV();
        private static native int getQ();
        private static native int getT();
        private static native int getANY();
        private static native int getDOWNARROW();
        private static native int getUPARROW();
        private static native int getNUMBER9();
        private static native int getLEFTSHIFT();
        private static native int getRIGHTSHIFT();
        private static native int getLEFTCONTROL();
        private static native int getRIGHTCONTROL();
        private static native int getLEFTMETA();
        private static native int getRIGHTMETA();
        private static native int getLEFTALT();
        private static native int getRIGHTALT();
        private static native int getNUMBER1();
        private static native int getNUMBER2();
        private static native int getNUMBER3();
        private static native int getNUMBER4();
        private static native int getNUMBER5();
        private static native int getNUMBER6();
        private static native int getNUMBER7();
        private static native int getNUMBER8();
        private static native int getNUMBER0();

        /**
         * Kept only as an alias. It forwards straight to valueOf(int) and adds no checks of its
         * own.
         */
        @Deprecated
        public static Keys fromValue(int value) {
            return valueOf(value);
        }
        
        /**
         * Overloads the compiler-generated valueOf(String) with an int form and hands the match to
         * IntegerValuedEnumHelper.fromIntValue. getKeySym treats a null result from that helper as
         * ANY, while getKey returns the helper's result unchanged.
         */
        public static Keys valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Keys.class,
                    value);
        }

        /**
         * This native code is what setKey and the press and release checks send to native code,
         * and what java2NativeKey stores as its values.
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Int forms of the key codes, each read from the same native getter as the matching Keys
     * constant. They are assigned while SoKeyboardEvent itself is initialized. The first getter
     * call here also initializes Keys, so loading this class already needs the native library.
     */
    @Deprecated
    public static final int ANY = Keys.getANY();
    @Deprecated
    public static final int LEFT_SHIFT = Keys.getLEFTSHIFT();
    @Deprecated
    public static final int RIGHT_SHIFT = Keys.getRIGHTSHIFT();
    @Deprecated
    public static final int LEFT_CONTROL = Keys.getLEFTCONTROL();
    @Deprecated
    public static final int RIGHT_CONTROL = Keys.getRIGHTCONTROL();
    @Deprecated
    public static final int LEFT_ALT = Keys.getLEFTALT();
    @Deprecated
    public static final int RIGHT_ALT = Keys.getRIGHTALT();
    @Deprecated
    public static final int LEFT_META = Keys.getLEFTMETA();
    @Deprecated
    public static final int RIGHT_META = Keys.getRIGHTMETA();
    @Deprecated
    public static final int NUMBER_0 = Keys.getNUMBER0();
    @Deprecated
    public static final int NUMBER_1 = Keys.getNUMBER1();
    @Deprecated
    public static final int NUMBER_2 = Keys.getNUMBER2();
    @Deprecated
    public static final int NUMBER_3 = Keys.getNUMBER3();
    @Deprecated
    public static final int NUMBER_4 = Keys.getNUMBER4();
    @Deprecated
    public static final int NUMBER_5 = Keys.getNUMBER5();
    @Deprecated
    public static final int NUMBER_6 = Keys.getNUMBER6();
    @Deprecated
    public static final int NUMBER_7 = Keys.getNUMBER7();
    @Deprecated
    public static final int NUMBER_8 = Keys.getNUMBER8();
    @Deprecated
    public static final int NUMBER_9 = Keys.getNUMBER9();
    @Deprecated
    public static final int A = Keys.getA();
    @Deprecated
    public static final int B = Keys.getB();
    @Deprecated
    public static final int C = Keys.getC();
    @Deprecated
    public static final int D = Keys.getD();
    @Deprecated
    public static final int E = Keys.getE();
    @Deprecated
    public static final int F = Keys.getF();
    @Deprecated
    public static final int G = Keys.getG();
    @Deprecated
    public static final int H = Keys.getH();
    @Deprecated
    public static final int I = Keys.getI();
    @Deprecated
    public static final int J = Keys.getJ();
    @Deprecated
    public static final int K = Keys.getK();
    @Deprecated
    public static final int L = Keys.getL();
    @Deprecated
    public static final int M = Keys.getM();
    @Deprecated
    public static final int N = Keys.getN();
    @Deprecated
    public static final int O = Keys.getO();
    @Deprecated
    public static final int P = Keys.getP();
    @Deprecated
    public static final int Q = Keys.getQ();
    @Deprecated
    public static final int R = Keys.getR();
    @Deprecated
    public static final int S = Keys.getS();
    @Deprecated
    public static final int T = Keys.getT();
    @Deprecated
    public static final int U = Keys.getU();
    @Deprecated
    public static final int V = Keys.getV();
    @Deprecated
    public static final int W = Keys.getW();
    @Deprecated
    public static final int X = Keys.getX();
    @Deprecated
    public static final int Y = Keys.getY();
    @Deprecated
    public static final int Z = Keys.getZ();
    /**
     * Navigation and numpad codes follow. Like the other fields, each is only as stable as its
     * native getter, since it is read again here and not copied from the Keys constant.
     */
    @Deprecated
    public static final int HOME = Keys.getHOME();
    @Deprecated
    public static final int LEFT_ARROW = Keys.getLEFTARROW();
    @Deprecated
    public static final int UP_ARROW = Keys.getUPARROW();
    @Deprecated
    public static final int RIGHT_ARROW = Keys.getRIGHTARROW();
    @Deprecated
    public static final int DOWN_ARROW = Keys.getDOWNARROW();
    @Deprecated
    public static final int PAGE_UP = Keys.getPAGEUP();
    @Deprecated
    public static final int PAGE_DOWN = Keys.getPAGEDOWN();
    @Deprecated
    public static final int PRIOR = Keys.getPRIOR();
    @Deprecated
    public static final int NEXT = Keys.getNEXT();
    @Deprecated
    public static final int END = Keys.getEND();
    @Deprecated
    public static final int PAD_ENTER = Keys.getPADENTER();
    @Deprecated
    public static final int PAD_F1 = Keys.getPADF1();
    @Deprecated
    public static final int PAD_F2 = Keys.getPADF2();
    @Deprecated
    public static final int PAD_F3 = Keys.getPADF3();
    @Deprecated
    public static final int PAD_F4 = Keys.getPADF4();
    @Deprecated
    public static final int PAD_0 = Keys.getPAD0();
    @Deprecated
    public static final int PAD_1 = Keys.getPAD1();
    @Deprecated
    public static final int PAD_2 = Keys.getPAD2();
    @Deprecated
    public static final int PAD_3 = Keys.getPAD3();
    @Deprecated
    public static final int PAD_4 = Keys.getPAD4();
    @Deprecated
    public static final int PAD_5 = Keys.getPAD5();
    @Deprecated
    public static final int PAD_6 = Keys.getPAD6();
    @Deprecated
    public static final int PAD_7 = Keys.getPAD7();
    @Deprecated
    public static final int PAD_8 = Keys.getPAD8();
    @Deprecated
    public static final int PAD_9 = Keys.getPAD9();
    @Deprecated
    public static final int PAD_ADD = Keys.getPADADD();
    @Deprecated
    public static final int PAD_SUBTRACT = Keys.getPADSUBTRACT();
    @Deprecated
    public static final int PAD_MULTIPLY = Keys.getPADMULTIPLY();
    @Deprecated
    public static final int PAD_DIVIDE = Keys.getPADDIVIDE();
    @Deprecated
    public static final int PAD_SPACE = Keys.getPADSPACE();
    @Deprecated
    public static final int PAD_TAB = Keys.getPADTAB();
    @Deprecated
    public static final int PAD_INSERT = Keys.getPADINSERT();
    @Deprecated
    public static final int PAD_DELETE = Keys.getPADDELETE();
    @Deprecated
    public static final int PAD_PERIOD = Keys.getPADPERIOD();
    /**
     * Function key codes F1 to F12. The AWT table in getKeySym maps VK_F1 to VK_F12 onto the
     * matching Keys constants.
     */
    @Deprecated
    public static final int F1 = Keys.getF1();
    @Deprecated
    public static final int F2 = Keys.getF2();
    @Deprecated
    public static final int F3 = Keys.getF3();
    @Deprecated
    public static final int F4 = Keys.getF4();
    @Deprecated
    public static final int F5 = Keys.getF5();
    @Deprecated
    public static final int F6 = Keys.getF6();
    @Deprecated
    public static final int F7 = Keys.getF7();
    @Deprecated
    public static final int F8 = Keys.getF8();
    @Deprecated
    public static final int F9 = Keys.getF9();
    @Deprecated
    public static final int F10 = Keys.getF10();
    @Deprecated
    public static final int F11 = Keys.getF11();
    @Deprecated
    public static final int F12 = Keys.getF12();
    @Deprecated
    public static final int BACKSPACE = Keys.getBACKSPACE();
    @Deprecated
    public static final int TAB = Keys.getTAB();
    @Deprecated
    public static final int RETURN = Keys.getRETURN();
    @Deprecated
    public static final int ENTER = Keys.getENTER();
    @Deprecated
    public static final int PAUSE = Keys.getPAUSE();
    @Deprecated
    public static final int SCROLL_LOCK = Keys.getSCROLLLOCK();
    @Deprecated
    public static final int ESCAPE = Keys.getESCAPE();
    @Deprecated
    public static final int KEY_DELETE = Keys.getKEYDELETE();
    @Deprecated
    public static final int PRINT = Keys.getPRINT();
    @Deprecated
    public static final int INSERT = Keys.getINSERT();
    @Deprecated
    public static final int NUM_LOCK = Keys.getNUMLOCK();
    @Deprecated
    public static final int CAPS_LOCK = Keys.getCAPSLOCK();
    @Deprecated
    public static final int SHIFT_LOCK = Keys.getSHIFTLOCK();
    @Deprecated
    public static final int SPACE = Keys.getSPACE();
    @Deprecated
    public static final int APOSTROPHE = Keys.getAPOSTROPHE();
    @Deprecated
    public static final int COMMA = Keys.getCOMMA();
    @Deprecated
    public static final int MINUS = Keys.getMINUS();
    @Deprecated
    public static final int PERIOD = Keys.getPERIOD();
    @Deprecated
    public static final int SLASH = Keys.getSLASH();
    @Deprecated
    public static final int SEMICOLON = Keys.getSEMICOLON();
    @Deprecated
    public static final int EQUAL = Keys.getEQUAL();
    @Deprecated
    public static final int BRACKETLEFT = Keys.getBRACKETLEFT();
    @Deprecated
    public static final int BACKSLASH = Keys.getBACKSLASH();
    @Deprecated
    public static final int BRACKETRIGHT = Keys.getBRACKETRIGHT();
    /**
     * Last int field. A new key needs a Keys constant and a native getter. It needs a pair in
     * getKeySym's table as well before an AWT code can produce it.
     */
    @Deprecated
    public static final int GRAVE = Keys.getGRAVE();

    /**
     * Maps AWT virtual key codes to native key codes (Keys.getValue values), not to Keys
     * constants. It is null until the first getKeySym call. It is protected, so subclasses and the
     * package can read it, but only after that call.
     */
    protected static Hashtable<Integer, Integer> java2NativeKey;

    /**
     * Set to true only after every pair has been put. If building the table throws, the flag stays
     * false, and the next getKeySym call rebuilds the table from the start.
     */
    private static boolean hashtableIsFilled = false;
    
    /**
     * Conversion from java key codes to ours. 
     */
    public static Keys getKeySym(int key) {
        
        // fill the conversion table
        if (!hashtableIsFilled) {
            // A new table is created on each build, so a partial table left by an earlier failed
            // attempt is dropped.
            java2NativeKey = new Hashtable<Integer, Integer>();
            
            // Flat list of pairs: even indices hold AWT codes, autoboxed to Integer, and odd
            // indices hold the Keys constant each code maps to. The literal 21 is entered as the
            // code for RIGHT_ALT. Keys with no pair here are never returned by getKeySym, except
            // ANY. These include RIGHT_SHIFT, RIGHT_CONTROL, RIGHT_META, PRIOR, NEXT, RETURN,
            // SHIFT_LOCK, MINUS, PAD_ENTER, PAD_F1 to PAD_F4, and PAD_SPACE to PAD_PERIOD.
            Object array[] = {
                java.awt.event.KeyEvent.VK_UNDEFINED, Keys.ANY,
                java.awt.event.KeyEvent.VK_SHIFT, Keys.LEFT_SHIFT,
                java.awt.event.KeyEvent.VK_CONTROL, Keys.LEFT_CONTROL,
                java.awt.event.KeyEvent.VK_ALT, Keys.LEFT_ALT,
                21, Keys.RIGHT_ALT,

                java.awt.event.KeyEvent.VK_0, Keys.NUMBER_0,
                java.awt.event.KeyEvent.VK_1, Keys.NUMBER_1,
                java.awt.event.KeyEvent.VK_2, Keys.NUMBER_2,
                java.awt.event.KeyEvent.VK_3, Keys.NUMBER_3,
                java.awt.event.KeyEvent.VK_4, Keys.NUMBER_4,
                java.awt.event.KeyEvent.VK_5, Keys.NUMBER_5,
                java.awt.event.KeyEvent.VK_6, Keys.NUMBER_6,
                java.awt.event.KeyEvent.VK_7, Keys.NUMBER_7,
                java.awt.event.KeyEvent.VK_8, Keys.NUMBER_8,
                java.awt.event.KeyEvent.VK_9, Keys.NUMBER_9,

                java.awt.event.KeyEvent.VK_A, Keys.A,
                java.awt.event.KeyEvent.VK_B, Keys.B,
                java.awt.event.KeyEvent.VK_C, Keys.C,
                java.awt.event.KeyEvent.VK_D, Keys.D,
                java.awt.event.KeyEvent.VK_E, Keys.E,
                java.awt.event.KeyEvent.VK_F, Keys.F,
                java.awt.event.KeyEvent.VK_G, Keys.G,
                java.awt.event.KeyEvent.VK_H, Keys.H,
                java.awt.event.KeyEvent.VK_I, Keys.I,
                java.awt.event.KeyEvent.VK_J, Keys.J,
                java.awt.event.KeyEvent.VK_K, Keys.K,
                java.awt.event.KeyEvent.VK_L, Keys.L,
                java.awt.event.KeyEvent.VK_M, Keys.M,
                java.awt.event.KeyEvent.VK_N, Keys.N,
                java.awt.event.KeyEvent.VK_O, Keys.O,
                java.awt.event.KeyEvent.VK_P, Keys.P,
                java.awt.event.KeyEvent.VK_Q, Keys.Q,
                java.awt.event.KeyEvent.VK_R, Keys.R,
                java.awt.event.KeyEvent.VK_S, Keys.S,
                java.awt.event.KeyEvent.VK_T, Keys.T,
                java.awt.event.KeyEvent.VK_U, Keys.U,
                java.awt.event.KeyEvent.VK_V, Keys.V,
                java.awt.event.KeyEvent.VK_W, Keys.W,
                java.awt.event.KeyEvent.VK_X, Keys.X,
                java.awt.event.KeyEvent.VK_Y, Keys.Y,
                java.awt.event.KeyEvent.VK_Z, Keys.Z,

                java.awt.event.KeyEvent.VK_HOME, Keys.HOME,
                java.awt.event.KeyEvent.VK_LEFT, Keys.LEFT_ARROW,
                java.awt.event.KeyEvent.VK_UP, Keys.UP_ARROW,
                java.awt.event.KeyEvent.VK_RIGHT, Keys.RIGHT_ARROW,
                java.awt.event.KeyEvent.VK_DOWN, Keys.DOWN_ARROW,
                java.awt.event.KeyEvent.VK_PAGE_UP, Keys.PAGE_UP,
                java.awt.event.KeyEvent.VK_PAGE_DOWN, Keys.PAGE_DOWN,
                java.awt.event.KeyEvent.VK_META, Keys.LEFT_META,
                java.awt.event.KeyEvent.VK_END, Keys.END,

                java.awt.event.KeyEvent.VK_NUMPAD0, Keys.PAD_0,
                java.awt.event.KeyEvent.VK_NUMPAD1, Keys.PAD_1,
                java.awt.event.KeyEvent.VK_NUMPAD2, Keys.PAD_2,
                java.awt.event.KeyEvent.VK_NUMPAD3, Keys.PAD_3,
                java.awt.event.KeyEvent.VK_NUMPAD4, Keys.PAD_4,
                java.awt.event.KeyEvent.VK_NUMPAD5, Keys.PAD_5,
                java.awt.event.KeyEvent.VK_NUMPAD6, Keys.PAD_6,
                java.awt.event.KeyEvent.VK_NUMPAD7, Keys.PAD_7,
                java.awt.event.KeyEvent.VK_NUMPAD8, Keys.PAD_8,
                java.awt.event.KeyEvent.VK_NUMPAD9, Keys.PAD_9,

                java.awt.event.KeyEvent.VK_ADD, Keys.PAD_ADD,
                java.awt.event.KeyEvent.VK_SUBTRACT, Keys.PAD_SUBTRACT,
                java.awt.event.KeyEvent.VK_MULTIPLY, Keys.PAD_MULTIPLY,
                java.awt.event.KeyEvent.VK_DIVIDE, Keys.PAD_DIVIDE,

                java.awt.event.KeyEvent.VK_F1, Keys.F1,
                java.awt.event.KeyEvent.VK_F2, Keys.F2,
                java.awt.event.KeyEvent.VK_F3, Keys.F3,
                java.awt.event.KeyEvent.VK_F4, Keys.F4,
                java.awt.event.KeyEvent.VK_F5, Keys.F5,
                java.awt.event.KeyEvent.VK_F6, Keys.F6,
                java.awt.event.KeyEvent.VK_F7, Keys.F7,
                java.awt.event.KeyEvent.VK_F8, Keys.F8,
                java.awt.event.KeyEvent.VK_F9, Keys.F9,
                java.awt.event.KeyEvent.VK_F10, Keys.F10,
                java.awt.event.KeyEvent.VK_F11, Keys.F11,
                java.awt.event.KeyEvent.VK_F12, Keys.F12,

                java.awt.event.KeyEvent.VK_BACK_SPACE, Keys.BACKSPACE,
                java.awt.event.KeyEvent.VK_TAB, Keys.TAB,
                java.awt.event.KeyEvent.VK_ENTER, Keys.ENTER,
                java.awt.event.KeyEvent.VK_PAUSE, Keys.PAUSE,
                java.awt.event.KeyEvent.VK_SCROLL_LOCK, Keys.SCROLL_LOCK,
                java.awt.event.KeyEvent.VK_ESCAPE, Keys.ESCAPE,
                java.awt.event.KeyEvent.VK_DELETE, Keys.KEY_DELETE,
                java.awt.event.KeyEvent.VK_PRINTSCREEN, Keys.PRINT,
                java.awt.event.KeyEvent.VK_INSERT, Keys.INSERT,
                java.awt.event.KeyEvent.VK_NUM_LOCK, Keys.NUM_LOCK,
                java.awt.event.KeyEvent.VK_CAPS_LOCK, Keys.CAPS_LOCK,

                java.awt.event.KeyEvent.VK_SPACE, Keys.SPACE,
                java.awt.event.KeyEvent.VK_QUOTE, Keys.APOSTROPHE,
                java.awt.event.KeyEvent.VK_COMMA, Keys.COMMA,
                java.awt.event.KeyEvent.VK_PERIOD, Keys.PERIOD,
                java.awt.event.KeyEvent.VK_SLASH, Keys.SLASH,
                java.awt.event.KeyEvent.VK_SEMICOLON, Keys.SEMICOLON,
                java.awt.event.KeyEvent.VK_EQUALS, Keys.EQUAL,
                java.awt.event.KeyEvent.VK_OPEN_BRACKET, Keys.BRACKETLEFT,
                java.awt.event.KeyEvent.VK_BACK_SLASH, Keys.BACKSLASH,
                java.awt.event.KeyEvent.VK_CLOSE_BRACKET, Keys.BRACKETRIGHT,
                java.awt.event.KeyEvent.VK_BACK_QUOTE, Keys.GRAVE
            };
            
            // Steps two at a time over the pairs, and the casts depend on the layout above. A code
            // added without its constant makes the length odd, and the last i+1 then throws
            // ArrayIndexOutOfBoundsException. An element placed at the wrong parity throws
            // ClassCastException. A code listed twice keeps its later constant, because put
            // overwrites the earlier one.
            for (int i=0; i<array.length; i+=2) {
                // Stores the constant's native int rather than the constant itself, so every
                // lookup must turn the int back into a Keys constant through the helper.
                java2NativeKey.put((Integer) array[i], ((Keys) array[i+1]).getValue());
            }
            
            hashtableIsFilled = true;
        }
        
        // The int argument is autoboxed for the lookup, and an AWT code with no pair gives null.
        // For example, VK_A (65) finds the value that was stored from Keys.A.getValue().
        Integer value = java2NativeKey.get(key);
        Keys out = null;
        // Only a code found in the table goes to the helper, which converts the stored native int
        // back into a Keys constant.
        if (value != null) {
            out = IntegerValuedEnumHelper.fromIntValue(Keys.class, value);
        }
        
        // A missing table entry and a null from the helper both end here as ANY, so this method
        // never returns null. A caller cannot tell an unmapped AWT code from VK_UNDEFINED, which
        // is also paired with ANY.
        if (out == null) out = Keys.ANY; 
        
        return out; 
    }
       
    
    /** @macro name setKey */
    private static native void setKeyImpl(long ptr, int key);
    
    /**
     * Check if {@link SoEvent} corresponds to the key released event.
     */
    public static boolean isKeyReleaseEvent(SoEvent e, Keys key) {

        // The lock is taken before the try, so the finally only unlocks a lock that this call
        // actually holds. Reading the event's handle also happens under the lock.
        ObjectManager.globalLock.lock();

        try {
            // A null event is not rejected here. It reaches native code as Inventor.ZeroHandle,
            // and the native check decides the answer for that handle.
            long ncppe = Inventor.ZeroHandle;
            if (e != null) {
                ncppe = e.getNativeResourceHandle();
            }

            // A null key throws NullPointerException here, inside the try, so the global lock is
            // still released.
            return isKeyReleaseEventImpl(ncppe, key.getValue());
        } finally {
            // Runs even when the native call throws, so a failed check does not leave later
            // wrapper calls blocked on the global lock.
            ObjectManager.globalLock.unlock();
        }
    }

    /** @macro name isKeyReleaseEvent */
    private static native boolean isKeyReleaseEventImpl(long ptr, int key);

    /** @macro ctor */
    private static native long ctorImpl();
    
    /**
     * Static, so it can be called inside the argument list of this(...) in the public constructor,
     * where instance methods such as acquireLock are not yet allowed. For the same reason it locks
     * ObjectManager.globalLock directly.
     */
    private static long ctorImplSync() {

        long r;

        // Native construction is serialized with all other locked native calls. If ctorImpl
        // throws, the finally unlocks, and the exception propagates out of the public constructor
        // before any Java object setup.
        ObjectManager.globalLock.lock();

        try {
            // The new native handle is returned to the public constructor, which passes it on to
            // the protected constructor together with CreateInstance.
            r = ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

        return r;
    }
    
    /** @macro name getKey */
    private static native int getKeyImpl(long ptr);

    /** @macro name getPrintableCharacter */
    private static native byte getPrintableCharacterImpl(long ptr);
    
    /**
     * Check if {@link SoEvent} corresponds to the key pressed event.
     */
    public static boolean isKeyPressEvent(SoEvent e, Keys key) {

        // Uses the same locking, null-event and null-key handling as isKeyReleaseEvent and differs
        // only in the native check it calls.
        ObjectManager.globalLock.lock();

        try {
            long ncppe = Inventor.ZeroHandle;
            if (e != null) {
                ncppe = e.getNativeResourceHandle();
            }
            
            // A null key throws NullPointerException inside the try, after the lock is taken, and
            // the finally below still releases it.
            return isKeyPressEventImpl(ncppe, key.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /** @macro name isKeyPressEvent */
    private static native boolean isKeyPressEventImpl(long ptr, int key);
    
    /** @macro ctor */
    public SoKeyboardEvent() {
        // The native object is created, under the global lock, while this argument is evaluated.
        // That happens before the superclass constructor runs. The command and the fresh handle
        // then travel through the protected constructor.
        this(Inventor.ConstructorCommand.CreateInstance,
                ctorImplSync());
    }

    /** @macro ctor */
    protected SoKeyboardEvent(Inventor.ConstructorCommand command, long handle) {
        // Subclasses and wrappers of existing native objects come in here with their own command
        // and handle. The superclass constructor receives both before anything else in this class
        // runs.
        super(command, handle);
        // Called only after the superclass constructor has finished with the given command and
        // handle.
        initializeFields();
    }
    
    /**
     * Set the key identifier. 
     */
    public void setKey(Keys key) {

        // Instance methods lock through the inherited acquireLock and releaseLock. The static
        // methods above cannot, because they have no instance, so they call lock and unlock on the
        // global lock directly. A null key throws NullPointerException inside the try, and the
        // finally still releases the lock.
        acquireLock(ObjectManager.globalLock);
        try {
            setKeyImpl(getNativeResourceHandle(), key.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Get the key identifier. 
     */
    public Keys getKey() {

        acquireLock(ObjectManager.globalLock);
        try {
            // Converts the native code back with the same helper as valueOf(int). Unlike
            // getKeySym, there is no fallback to ANY, so whatever the helper yields for a code
            // that matches no constant is returned as is.
            return IntegerValuedEnumHelper.fromIntValue(Keys.class,
                    getKeyImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets the printable character in this event.
     */
    public byte getPrintableCharacter() {

        acquireLock(ObjectManager.globalLock);
        try {
            // Returned as one Java byte, exactly as native code supplies it. Java bytes are
            // signed, so a character code above 127 comes back negative, and callers who want a
            // char must convert it themselves.
            return getPrintableCharacterImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Package-private static native that returns a String. It takes no handle, and unlike the
     * wrapped calls above, no Java-side lock is taken around it.
     */
    static native String getClassTypeId();    
}
