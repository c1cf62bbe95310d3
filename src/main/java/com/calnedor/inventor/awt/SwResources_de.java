/*
 * Supplies the German user-interface text for the toolkit's viewer and editor dialogs as one
 * static table of key/value rows, which the SwResources subclass hands out through getContents.
 * Letters outside ASCII are built from the char constants declared first and spliced into string
 * literals, though some later help texts write them directly. All state is static and final, set
 * up when the class is initialized, so callers need no order of calls and never see a partly
 * filled table. The keys group by prefix into sections per dialog or component, with values
 * ranging from one-word labels to multi-sentence help texts.
 */
package com.calnedor.inventor.awt;

/**
 * Sets up the German resources for the toolkit
 * classes.  Only classes
 * that need to be internationalized have entries in this 
 * resource.
 *
 * @see SwResources
 */
@Deprecated 
public class SwResources_de extends SwResources {
    
    /**
     * Unicode code point U+00DF, the German sharp s. It is used in entries such as
     * "Schlie"+eszett+"en", which the compiler concatenates into "Schließen". Because the constant
     * is written as a number, the resulting string does not depend on which encoding the compiler
     * assumes when it reads this source file. Literals that contain the letter directly, as many
     * help texts further down do, only come out right when the source is read in the encoding it
     * was saved in.
     */
    static final char eszett = 0x00DF;
    /**
     * Code point U+00E4, lower-case a with umlaut. In "Ann"+aUml+"hern" the left operand is
     * already a String, so the char is appended as a character and the result is "Annähern". In
     * "verl"+aUml+eszett+"t" evaluation goes left to right from a String, so both chars are
     * appended as letters.
     */
    static final char aUml   = 0x00E4;
    /**
     * Code point U+00C4, the capital of aUml. Like the other letter constants it is a static final
     * char initialized from a constant, which makes it a compile-time constant, so any
     * concatenation built from it and string literals is folded into a single string when the
     * class is compiled.
     */
    static final char AUml   = 0x00C4;
    /**
     * Code point U+00F6, lower-case o with umlaut, used for example in "H"+oUml+"he", which yields
     * "Höhe". A char only joins as a letter when one operand of the + is already a String. Two of
     * these constants added with no String to their left would be summed as integers. For example,
     * aUml+eszett alone gives 0xE4+0xDF = 228+223 = 451, not two letters. Keep a string literal
     * leftmost when adding new entries.
     */
    static final char oUml   = 0x00F6;
    /**
     * Code point U+00D6, the capital of oUml. Several help texts spell this capital directly in
     * the literal, for example "Öffnet", rather than splicing it in, so those strings rely on the
     * source encoding as described for eszett.
     */
    static final char OUml   = 0x00D6;
    /**
     * Code point U+00FC, lower-case u with umlaut, used in the menu labels for paste and in longer
     * texts, for example "Einf"+uUml+"gen" becomes "Einfügen" and "Gr"+uUml+"n/Magenta Stereo"
     * becomes "Grün/Magenta Stereo".
     */
    static final char uUml   = 0x00FC;
    
    /**
     * Overrides the superclass method that hands out this locale's key/value pairs. No lookup or
     * filtering happens here; it just returns the table below.
     */
    @Override
    public Object[][] getContents() {
	// Returns the static array itself, not a copy, so every caller and every call shares one array
	// object. The rows inside it are never rebuilt after class initialization, so repeated calls
	// are cheap and always return the same rows in the same order.
	return contents;
    }
    
    static final Object[][] contents= {
	
	//----------------------------------------------------------------
	// Codes for the SwExaminerViewer UI
	//----------------------------------------------------------------
  {"V_TITLE", "Szenen Viewer"},
  {"V_POPUP_TITLE", "Szenen Popup"},
  {"V_PREF_TITLE", "Szenen Eigenschaften"},
  {"V_ICON_TITLE", "IvIconTitel"},
  {"V_ROTX", "X Rotation"},
  {"V_ROTY", "Y Rotation"},
  {"V_TRANSX", "X Verschiebung"},
  {"V_TRANSY", "Y Verschiebung"},
  {"V_TILT", "Neigung"},
  {"V_ROTATE", "Rotation"},
  {"V_DOLLY", "Kamerafahrt"},
  {"V_ZOOM", "Zoom"},
  {"V_HEIGHT", "H"+oUml+"he"},
  {"V_AREA_TYPE", "Aktueller Bereich"},
  {"V_AREA_EXAM", "Examiner"},
  {"V_AREA_PLANE", "Ebene"},
  {"V_AREA_WALK", "Lauf"},
  {"V_AREA_FLY", "Flug"},
	
  {"VP_VIEWING", "Viewermodus"},
  {"VP_DECO", "Dekoration"},
  {"VP_HEADLIGHT", "Licht"},
  {"VP_PREF", "Eigenschaften"},
  {"VP_FUNC1", "Funktionen"},
  {"VP_HELP", "Hilfe"},
  {"VP_HOME", "Ansicht Wiederherstellen"},
  {"VP_SET_HOME","Speichere Ansicht"},
  {"VP_VIEW_ALL", "Zeige Alles"},
  {"VP_SEEK", "Ann"+aUml+"hern"},
  {"VP_COPY", "Kopieren"},
  {"VP_PAST", "Einf"+uUml+"gen"},
  {"VP_DRAW_STYLE1", "Darstellung"},
  {"VP_AS_IS", "Normale Ansicht"},
  {"VP_HIDDEN_LINE", "Versteckte Linien"},
  {"VP_NO_TEXTURE", "Keine Textur"},
  {"VP_LOW_RES", "Geringe Aufl"+oUml+"sung"},
  {"VP_WIRE", "Gitter"},
  {"VP_POINTS", "Punkte"},
  {"VP_BB_NO_DEPTH", "Bounding Box"},
  {"VP_MOVE_SAME_AS", "Bewegung ohne Ver"+aUml+"nderung"},
  {"VP_MOVE_NO_TXT", "Bewegung ohne Textur"},
  {"VP_MOVE_LOW_RES", "Bewegung geringe Aufl"+oUml+"sung"},
  {"VP_MOVE_LINE", "Bewegung Gitter"},
  {"VP_MOVE_LOW_LINE", "Bewegung Gitter, geringe Aufl"+oUml+"sung, keine Tiefe"},
  {"VP_MOVE_POINT", "Bewegung Punkte"},
  {"VP_MOVE_LOW_POINT", "Bewegung Punkte, geringe Aufl"+oUml+"sung, keine Tiefe"},
  {"VP_MOVE_BBOX", "Bewegung Bounding Box, keine Tiefe"},
  {"VP_SBUFFER", "Einfacher Buffer"},
  {"VP_DBUFFER", "Doppelter Buffer"},
  {"VP_IBUFFER", "Interaktiver Buffer"},
	
  //- the code below are for the Preference dialog of ExaminerViewer
  {"PS_TITLE", "Eigenschaften"},
  {"PS_SEEK_ANIM_TIME", "Animationszeit :"},
  {"PS_SEEK_ANIM_TIME_UNIT", "Sekunden"},
  {"PS_SEEK_TO", "Ann"+aUml+"herung an :"},
  {"PS_SEEK_TO_OBJ", "Objekt"},
  {"PS_SEEK_TO_PT", "Punkt"},
  {"PS_SEEK_DISTANCE", "Ann"+aUml+"herungsentfernung :"},
  {"PS_SEEK_DIST_PERCENT", "prozentual"},
  {"PS_SEEK_DIST_ABS", "absolut"},
  {"PS_CAMERA_ZOOM", "Kamera Zoom :"},
  {"PS_ZOOM_FROM", "Zoom von :"},
  {"PS_ZOOM_TO", "bis :"},
  {"PS_AUTO_CLIPPING_PLANES", "Automatische Schnittebene"},
  {"PS_NEAR_PLANE", "Vordere Ebene : "},
  {"PS_FAR_PLANE", "Hintere Ebene : "},
  {"PS_NO_STEREO_VIEWING", "kein Stereo"},
  {"PS_OGL_STEREO_VIEWING", "Open Gl Stereo"},
  {"PS_RED_CYAN_STEREO_VIEWING", "Rot/Cyan Stereo"},
  {"PS_GREEN_MAGENTA_STEREO_VIEWING", "Gr"+uUml+"n/Magenta Stereo"},
  {"PS_BLUE_YELLOW_STEREO_VIEWING", "Blau/Gelb Stereo"},
  {"PS_CAM_ROTATION", "Kamera Rotation : "},
  {"PS_ENABLE_SPIN_ANIM", "Aktivierung der Rotation"},
  {"PS_SHOW_ROT_AXES", "Zeige Rotationsachsen"},
  {"PS_ROT_AXES_SIZE", "Gr"+oUml+""+eszett+"e der Axen :"},
  {"PS_ROT_AXES_SIZE_UNIT", "Pixel"},
    {"PS_FLYING_SPEED","Fluggeschwindigkeit"},
    {"PS_VIEWER_SPEED","Viewer Geschwindigkeit"},
    {"PS_INCREASE_SPEED", "Schneller"},
    {"PS_DECREASE_SPEED", "Langsamer"},
  {"PS_STEREO_NOT_AVAILABLE", "Diese Grafikkarte unterst"+uUml+"tzt keine "+
   "Open Gl Stereographie oder ist nicht f"+uUml+"r die Verwendung von Stereographie konfiguriert."},
 
    {"PS_SWITCH_LR", "L/R"},
	
	
	//----------------------------------------------------------------
  // Codes for the SwDirectionalLightEditor UI
  //----------------------------------------------------------------
  {"DL_TITLE", "Gerichtetes Licht"},
  {"DL_ICON_TITLE", "Licht Icon"},
  {"DL_INTEN", "Intensit"+aUml+"t"},
  {"DL_COLOR_EDITOR", "Licht Farbeditor"},
  {"DL_MENU_EDIT", "Bearbeiten"},
  {"DL_MENU_COLOR_EDITOR", "Farbe Bearbeiten"},
  {"DL_MENU_COPY", "Kopieren"},
  {"DL_MENU_PASTE", "Einf"+uUml+"gen"},
  {"DL_MENU_HELP", "Hilfe"},
  {"DL_MENU_CLOSE", "Schlie"+eszett+"en"},
	
	
	//----------------------------------------------------------------
  // Codes for the SwColorEditor UI
  //----------------------------------------------------------------
  {"CE_TITLE", "Farbeditor"},
  {"CE_ICON_TITLE", "Farbeditor Icon"},
  {"CE_SLIDER_R", "R"},
  {"CE_SLIDER_G", "G"},
  {"CE_SLIDER_B", "B"},
  {"CE_SLIDER_H", "H"},
  {"CE_SLIDER_S", "S"},
  {"CE_SLIDER_V", "V"},
  {"CE_BUTTON_LEFT", "Pfeil links"},
  {"CE_BUTTON_RIGHT", "Pfeil rechts"},
  {"CE_BUTTON_SWITCH", "Pfeil"},
  {"CE_BUTTON_ACCEPT", "Akzeptieren"},
  {"CE_MENU_EDIT", "Bearbeiten"},
  {"CE_EDIT_CONTINUOUS", "Fortlaufend"},
  {"CE_EDIT_MANUAL", "Manuell"},
  {"CE_EDIT_WYSIWIG", "Wysiwyg"},
  {"CE_EDIT_COPY", "Kopieren"},
  {"CE_EDIT_PASTE", "Einf"+uUml+"gen"},
  {"CE_EDIT_HELP", "Hilfe"},
  {"CE_EDIT_CLOSE", "Schlie"+eszett+"en"},
  {"CE_MENU_SLIDERS", "Schieber"},
  {"CE_SLIDER_NONE", "Kein"},
  {"CE_SLIDER_VAL",  "Wert"},
  {"CE_SLIDER_RGB",  "RGB"},
  {"CE_SLIDER_HSV",  "HSV"},
  {"CE_SLIDER_RGBV", "RGB V"},
  {"CE_SLIDER_RGBHSV", "RGB HSV"},
	
	
	//----------------------------------------------------------------
  // Codes for the SwMaterialEditor UI
  //----------------------------------------------------------------
  {"ME_TITLE", "Materialeditor"},
  {"ME_ICON_TITLE", "Materialeditor Icon"},
  {"ME_BUTTON_ACCEPT", "Akzeptieren"},
  {"ME_MENU_EDIT", "Bearbeiten"},
  {"ME_EDIT_MATLIST", "Materialliste"},
  {"ME_EDIT_CONTINUOUS", "Fortlaufend"},
  {"ME_EDIT_MANUAL", "Manuell"},
  {"ME_EDIT_COPY", "Kopieren"},
  {"ME_EDIT_PASTE", "Einf"+uUml+"gen"},
  {"ME_EDIT_HELP", "Hilfe"},
  {"ME_EDIT_CLOSE", "Schlie"+eszett+"en"},
  {"ME_EDIT_COLOR", "Farbe Bearbeiten"},
	
	
	
	//----------------------------------------------------------------
  // Codes for the SwMaterialEditor and EdViewMat Components
  //----------------------------------------------------------------
 
  {"M_AMBIENT_TITLE", "Umgebungsfarbe"},
  {"M_DIFFUSE_TITLE", "Diffusionsfarbe"},
  {"M_SPECULAR_TITLE", "Spiegelungsfarbe"},
  {"M_EMISSIVE_TITLE", "Emissionsfarbe"},
  {"M_SHININESS_TITLE", "Glanz"},
  {"M_TRANSP_TITLE", "Transparenz"},
  {"M_MATERIAL",    "Materialfarbe "},
  {"M_AMB",      "Umgebungsfarbe"},
  {"M_DIFF",     "Diffusionsfarbe"},
  {"M_SPEC",     "Spiegelungsfarbe"},
  {"M_EMIS",     "Emissionsfarbe"},
  {"M_COLOR",    ""},
	
	
	//----------------------------------------------------------------
  // Codes for the SwMaterialList UI
  //----------------------------------------------------------------
  {"ML_TITLE", "Materialliste"},
  {"ML_ICON_TITLE", "Materialliste Icon"},
  {"ML_MENU_PALETTE", "Paletten"},
  {"ML_NONE","<none>"},
	
	
	//----------------------------------------------------------------
  // Codes for the SwPrintDialog UI
  //----------------------------------------------------------------
  {"PD_TITLE", "IvPrintDialTitle"},
  {"PD_ICON_TITLE", "IvPrintDialIconTitle"},
  {"PD_PRINTER", "IvPrintDialPrinter"},
  {"PD_PAGE_OUTPUT", "IvPrintDialPageOut"},
  {"PD_TO_PRINTER", "IvPrintDialToPrinter"},
  {"PD_TO_FILE", "IvPrintDialToFile"},
  {"PD_QUIT", "IvPrintDialQuit"},
  {"PD_PRINT", "IvPrintDialPrint"},
  {"PD_MESSAGE", "IvPrintDialMessage"},
  {"PD_FILE_FORMAT", "IvPrintDialFileFormat"},
  {"PD_POSTSCRIPT", "IvPrintDialPostScript"},
  {"PD_RGB", "IvPrintDialRGB"},
  {"PD_PRINT_QUALITY", "IvPrintDialPrintQuality"},
  {"PD_HIGH", "IvPrintDialHigh"},
  {"PD_DRAFT", "IvPrintDialDraft"},
  {"PD_PAGE_FORMAT", "IvPrintDialPageFormat"},
  {"PD_PORTRAIT", "IvPrintDialPortrait"},
  {"PD_LANDSCAPE", "IvPrintDialLandscape"},
  {"PD_PRINT_SIZE", "IvPrintDialPrintSize"},
  {"PD_FILE_NAME", "IvPrintDialFileName"},
  {"PD_RESOLUTION", "IvPrintDialResolution"},
  {"PD_BY", "IvPrintDialBy"},
  {"PD_DPI", "IvPrintDialDpi"},
  {"PD_MESS1", "IvPrintDialMess1"},
  {"PD_MESS2", "IvPrintDialMess2"},
  {"PD_MESS3", "IvPrintDialMess3"},
  {"PD_MESS4", "IvPrintDialMess4"},
  {"PD_MESS5", "IvPrintDialMess5"},
  {"PD_MESS6", "IvPrintDialMess6"},
  {"PD_MESS7", "IvPrintDialMess7"},
  {"PD_MESS8", "IvPrintDialMess8"},
  {"PD_MESS9", "IvPrintDialMess9"},
  {"PD_MESS10", "IvPrintDialMess10"},
  {"PD_MESS11", "IvPrintDialMess11"},
  {"PD_MESS12", "IvPrintDialMess12"},
	
	
	//----------------------------------------------------------------
  // Codes for the SwSliders Editors
  //----------------------------------------------------------------
  {"S_MIN", "IvSlidersMin"},
  {"S_MAX", "IvSlidersMax"},
  {"S_STYLE", "IvSlidersStyle"},
  {"LS_COLOR", "IvLightSliderColor"},
  {"LS_RED", "IvLightSliderRed"},
  {"LS_GREEN", "IvLightSliderGreen"},
  {"LS_BLUE", "IvLightSliderBlue"},
  {"LS_INTENSITY1", "IvLightSliderIntensity1"},
  {"LS_INTENSITY2", "IvLightSliderIntensity2"},
  {"MS_AMBIENT", "IvMaterialSliderAmbient"},
  {"MS_AMBIENT_RED", "IvMaterialSliderAmbientRed"},
  {"MS_AMBIENT_GREEN", "IvMaterialSliderAmbientGreen"},
  {"MS_AMBIENT_BLEU", "IvMaterialSliderAmbientBleu"},
  {"MS_DIFFUSE", "IvMaterialSliderDiffuse"},
  {"MS_DIFFUSE_RED", "IvMaterialSliderDiffuseRed"},
  {"MS_DIFFUSE_GREEN", "IvMaterialSliderDiffuseGreen"},
  {"MS_DIFFUSE_BLEU", "IvMaterialSliderDiffuseBleu"},
  {"MS_SPECULAR", "IvMaterialSliderSpecular"},
  {"MS_SPECULAR_RED", "IvMaterialSliderSpecularRed"},
  {"MS_SPECULAR_GREEN", "IvMaterialSliderSpecularGreen"},
  {"MS_SPECULAR_BLUE", "IvMaterialSliderSpecularBleu"},
  {"MS_EMISSIVE", "IvMaterialSliderEmissive"},
  {"MS_EMISSIVE_RED", "IvMaterialSliderEmissiveRed"},
  {"MS_EMISSIVE_GREEN", "IvMaterialSliderEmissiveGreen"},
  {"MS_EMISSIVE_BLUE", "IvMaterialSliderEmissiveBlue"},
  {"MS_SHININESS", "IvMaterialSliderShininess"},
  {"MS_SHININESS_SHININESS", "IvMaterialSliderShininessShininess"},
  {"MS_TRANSPARENCY", "IvMaterialSliderTransparency"},
  {"MS_TRANSPARENCY_TRANSPARENCY", "IvMaterialSliderTransparencyTransparency"},
	
	
	//----------------------------------------------------------------
  // Codes for the SwTransformSliders UI
  //----------------------------------------------------------------
  {"TS_TRANSLATE", "IvTransformSliderTrans"},
  {"TS_TRANSLATE_X", "IvTransformSliderTransX"},
  {"TS_TRANSLATE_Y", "IvTransformSliderTransY"},
  {"TS_TRANSLATE_Z", "IvTransformSliderTransZ"},
  {"TS_SCALE", "IvTransformSliderScale"},
  {"TS_SCALE_X", "IvTransformSliderScaleX"},
  {"TS_SCALE_Y", "IvTransformSliderScaleY"},
  {"TS_SCALE_Z", "IvTransformSliderScaleZ"},
  {"TS_ROTATE", "IvTransformSliderRotate"},
  {"TS_ROTATE_X", "IvTransformSliderRotateX"},
  {"TS_ROTATE_Y", "IvTransformSliderRotateY"},
  {"TS_ROTATE_Z", "IvTransformSliderRotateZ"},
  {"TS_SCALE_ORIENT", "IvTransformSliderScaleOrient"},
  {"TS_SCALE_ORIENT_X", "IvTransformSliderScaleOrientX"},
  {"TS_SCALE_ORIENT_Y", "IvTransformSliderScaleOrientY"},
  {"TS_SCALE_ORIENT_Z", "IvTransformSliderScaleOrientZ"},
  {"TS_CENTER", "IvTransformSliderCenter"},
  {"TS_CENTER_X", "IvTransformSliderCenterX"},
  {"TS_CENTER_Y", "IvTransformSliderCenterY"},
  {"TS_CENTER_Z", "IvTransformSliderCenterZ"},
  {"TS_TITLE", "IvTransformSliderTitle"},
  {"TS_ICON_TITLE", "IvTransformSliderIconTitle"},

	
	//----------------------------------------------------------------
  // Codes for the AWT elements of SwExaminerViewer UI
  //----------------------------------------------------------------
	
  // Titles
  {"HELP_FRAME_TITLE",   "Hilfe"},
  {"HELP_BUTTON_TITLE",  "Buttons"},
	
	
  // Button Section
  {"HELP_BUTTON_PICK", "Auswahl Button\n"+
   "W"+aUml+"hlt den Objektmanipulations- oder Auswahlmodus aus "+
   "(und verl"+aUml+eszett+"t somit den Kamera- oder Viewermodus). Der Cursor bekommt die Form eines Pfeils. "+
   "In diesem Modus kann der Benutzer Objekte des Szenengraphen ver"+aUml+"ndern."},
  {"HELP_BUTTON_VIEW", "Ansicht Button\n"+
   "W"+aUml+"hlt den Kamera- oder Viewermodus aus "+
   "(und verl"+aUml+eszett+"t somit den Manipulations- oder Auswahlmodus)."+
   "Der Cursor bekommt die Form einer Hand. In diesem Modus bewegt der Benutzer die Kamera im 3D-Raum."},
  {"HELP_BUTTON_HELP", "Öffnet die Hilfe\n"+
   "Öffnet dieses Hilfe Fenster."},
  {"HELP_BUTTON_HOME", "Ansicht Wiederherstellen Button\n"+
   "Stellt die Ausgangsposition der Kamera wieder her."},
  {"HELP_BUTTON_SET_HOME", "Speichere Ansicht Button\n"+
   "Ersetzt die Ausgangsposition der Kamera durch die aktuelle Kameraposition."},
  {"HELP_BUTTON_SEE_ALL", "Zeige Alles Button\n"+
   "Zeigt die gesamte Szene."},
  {"HELP_BUTTON_SEEK_BITS", "Annähern Button\n"+
   "Erlaubt die Wahl eines neuen Rotationszentrums der Kamera. Wenn der  Annähern Button gedrückt wurde "+
   "(und der Viewer sich im Viewermodus befindet), bekommt der Cursor die Form eines Fadenkreuzes. "+
   "Der nächtse Klick mit der linken Maustaste wählt das neue Rotationszentrum aus. "+
   "Sobald  die Maustaste losgelassen wird springt oder fährt die Kamera zu ihrer neuen Position "+
   "abhänging von den aktuellen Einstellungen der Animationszeit im Menüpunkt Eigenschaften ."},

  {"HELP_BUTTON_ORTHO_BITS", "Projektion Button\n"+
   "Wählt die orthographische Kamera für den Viewer. Wechselt zwischen den beiden verfügbaren Kameras -"+
   " perspektivisch oder orthographisch."},
  {"HELP_BUTTON_PERSP_BITS", "Projektion Button\n"+
   "Wählt die perspektivische Kamera für den Viewer. Wechselt zwischen den beiden verfügbaren Kameras -"+
   " perspektivisch oder orthographisch."},
  {"HELP_BUTTON_X_BITS", "X-Ebene Button\n"+
   "Richtet die Kamera nach der X-Ebene aus.\n"+
   "(Nur für den Ebenen Viewer sichtbar.)"},
  {"HELP_BUTTON_Y_BITS", "Y-Ebene Button\n"+
   "Richtet die Kamera nach der Y-Ebene aus.\n"+
   "(Nur für den Ebenen Viewer sichtbar.)"},
  {"HELP_BUTTON_Z_BITS", "Z-Ebene Button\n"+
   "Richtet die Kamera nach der Z-Ebene aus.\n"+
   "(Nur für den Ebenen Viewer sichtbar.)"},

	
  // Mouse Section
  {"HELP_MOUSE_TITLE",   "Maus"},
	
  // Mouse: Base Examiner Mode
  {"HELP_MOUSE_EXAM_SPIN", "Links<td><b>Rotation</b><br>"+
   "Rotation um Kamerarotationszentrum"},
  {"HELP_MOUSE_EXAM_PAN", "Mitte<td><b>Verschiebung</b><br>"+
   "Verschiebung nach oben/unten/rechts/links"},
  {"HELP_MOUSE_EXAM_DOLLY", "Links+Mitte<td><b>Kamerabewegung</b><br>"+
   "Annäherung "+
   "oder Entfernung vom Objekt"},
  {"HELP_MOUSE_EXAM_MENU", 
   "Rechts<td><b>Öffnet das "+
   "Popup-Menü des Viewers</b><br>"+
   "Mit Hilfe des Popup-Menüs können die meisten Eigenschaften des Viewers verändert werden, "+
   "z.B. die Darstellung (\"Normale Ansicht\", \"Gitter\", usw.). Außerdem stimmen die meisten "+
   "Popup-Menü Punkte mit den Viewer Buttons überein (Ansicht Wiederherstellen, Ansicht Speichern, Zeige Alles, usw.)."},
  // Mouse: Fly Mode
  {"HELP_MOUSE_FLY_SPEED_UP", 	 "Links<td><b>Schneller</b><br>"+
						 "Ein Klick um Geschwindigkeit zu erhöhen"},
  {"HELP_MOUSE_FLY_SPEED_DOWN",  "Mitte<td><b>Langsamer</b><br>"+
						 "Ein Klick um Geschwindigkeit zu verringern"},
  {"HELP_MOUSE_FLY_STOP",		 	 "Links+Mitte oder <br>[CTRL]+[SHIFT]+Links <td><b>Stopp</b><br>"+
						 "Ein Klick um Bewegung zu stoppen"},
  {"HELP_MOUSE_FLY_MENU", 
   "Rechts<td><b>Öffnet das "+
   "Popup-Menü des Viewers</b><br>"+
   "Mit Hilfe des Popup-Menüs können die meisten Eigenschaften des Viewers verändert werden, "+
   "z.B. die Darstellung (\"Normale Ansicht\", \"Gitter\", usw.). Außerdem stimmen die meisten "+
   "Popup-Menü Punkte mit den Buttons des Viewers überein (Ansicht Wiederherstellen, Ansicht Speichern, Zeige Alles, usw.)."},
  // Mouse: Plane Mode
  
  {"HELP_MOUSE_PLANE_HEAD",		         "Benutzung der Maus im \"Ebenen\" Modus"}, 
  {"HELP_MOUSE_PLANE_DOLLY",	"Links oder <br>Links+Mitte<td><b>Kamerabewegung</b><br>"+
						 "Annäherung oder Entfernung vom Objekt"},
  {"HELP_MOUSE_PLANE_PAN",			"Mitte<td><b>Verschiebung</b><br>"+
						 "Verschiebung nach oben/unten/rechts/links"},
  {"HELP_MOUSE_PLANE_ROLL",		  "[CTRL]+[SHIFT]+Links<td><b>Rotation</b><br>"+
						 "Bewegt die Kamera um ihr Rotationszentrum."},
  {"HELP_MOUSE_PLANE_MENU",      
   "Rechts<td><b>Öffnet das "+
   "Popup-Menü des Viewers</b><br>"+
   "Mit Hilfe des Popup-Menüs können die meisten Eigenschaften des Viewers verändert werden, "+
   "z.B. die Darstellung (\"Normale Ansicht\", \"Gitter\", usw.). Außerdem stimmen die meisten "+
   "Popup-Menü Punkte mit den Buttons des Viewers überein (Ansicht Wiederherstellen, Ansicht Speichern, Zeige Alles, usw.). "},
  // Mouse: Walk Mode
  {"HELP_MOUSE_WALK_AROUND",	 "Links<td><b>Herumlaufen</b><br>"+
						"Wird die linke Maustaste gedrückt erscheint ein Quadrat an der aktuellen Position des Cursors. "+
						"Bewegung des Cursors oberhalb oder unterhalb des Quadrats verursacht eine Vorwärts- oder Rückwärtsbewegung. "+
						"Bewegung des Cursors rechts oder links des Quadrats verursacht eine Drehung. "+
						"Die Geschwindigkeit hängt von der Entfernung des Cursors zum Mittelpunkt des Quadrats ab. "},
  {"HELP_MOUSE_WALK_PAN",		 "Mitte oder<br>[CTRL]+Links oder<br>[SHIFT]+Links <td><b>Verschiebung</b><br>"+
						 "Verschiebung nach oben/unten/links/rechts"},
  {"HELP_MOUSE_WALK_LOOK",   "Links+Mitte oder<br>[CTRL]+Mitte oder<br>[CTRL]+[SHIFT]+Links<td><b>Ver"+aUml+"ndere Betrachtungsrichtung</b><br>"+
						 "Wird die mittlere Maustaste gedrückt gehalten, bekommt der Cursor die Form eines Kreuzes. "+
						 "Mit einer Mausbewegung  nach oben/unten/rechts/links kann die Betrachtungsrichtung verändert werden. "+
						 "Wichtig ist zu beachten ist, daß sich mit der Änderung der Betrachtungsrichtung nicht die Laufrichtung ändert. "+
						 "Man kann in eine Richtung laufen und dabei in einer andere Richtung schauen (z.B. beim Gehen auf den Boden schauen)."},
  {"HELP_MOUSE_WALK_MENU",   "Rechts<td><b>Öffnet das "+
						 "Popup-Menü des Viewers</b><br>"+
						 "Mit Hilfe des Popup-Menüs können die   meisten Eigenschaften des Viewers verändert werden, z.B. die Darstellung "+
						 "(\"Normale Ansicht\", \"Gitter\", usw.). Außerdem stimmen die meisten Popup-Menü Punkte mit den Buttons des Viewers "+
						 "überein (Ansicht Wiederherstellen, Ansicht Speichern, Zeige Alles, usw.)."},

  // Key Section
  {"HELP_KEY_TITLE",     "Reservierte Tasten"},
  // Key: Base Mode
  {"HELP_KEY_ESC",       "Escape<td><b>Wechselt zwischen</b><br>"+
			             "dem Manipulations- und Viewermodus"},
  {"HELP_KEY_HOME",      "Home<td><b>Ansicht wiederherstellen</b><br>"+
		                 "Stellt die Ausgangsposition der Kamera wieder her."},
  {"HELP_KEY_SEEK",           "[s] + Klick<td><b>Aktivierung des Annäherungsmodus</b><br>"+
						 "Drücken ( und loslassen ) der [s] Taste und anschließend auf das Zielobjekt klicken."},
  // Key: Walk Mode
  {"HELP_KEY_WALK_UP",	 "[U]<td><b>Setze vertikale Ansicht</b><br>"+
						 "Nachdem die [U] Taste gedrück wurde, klicken Sie anschließend auf"+
						 "ein Zielobjekt. An dem ausgewählten Punkt des Objekts ändert sich die orthogonale Ansicht "+
						 "zur vertikalen Ansicht.Die Default-Einstellung der vertikalen Ansicht ist +Y. "+
						 "Durch nochmaliges Drücken der [U] Taste verlassen Sie diesen Modus."},

  // Key: Fly Mode
  {"HELP_KEY_FLY_UP",		"[U]<td><b>Setze vertikale Ansicht</b><br>"+
						 "Nachdem die [U] Taste gedrückt wurde, klicken Sie anschließend auf ein Zielobjekt. "+
						 "An dem ausgewählten Punkt des Objekts ändert sich die orthogonale Ansicht "+
						 "zur vertikalen Ansicht. Die Default-Einstellung der vertikalen Ansicht ist +Y. "+
						 "Durch nochmaliges Drücken der [U] Taste verlassen Sie diesen Modus."},
  {"HELP_KEY_FLY_STOP",		"[CTRL]<td><b>Stopp</b><br>"+
						"Halten Sie die [CTRL] Taste gedrückt um die Bewegung vorübergehend zu stoppen und durch Bewegen der Maus die Ansicht zu verändern.   "}
    };
}
