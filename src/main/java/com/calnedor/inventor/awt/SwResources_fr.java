package com.calnedor.inventor.awt;

/**
 * French-language subclass of SwResources whose only behavior is the getContents override, so an
 * instance carries no state of its own and every label comes from the static contents array. The
 * deprecation marker makes javac warn wherever other code names this class, but nothing changes at
 * run time: the class still loads, constructs and returns its table as before. Adding or changing
 * a French label means editing a row of contents. No method here has to change for that, because
 * getContents returns the whole array as it stands.
 */
@Deprecated
public class SwResources_fr extends SwResources{	
	static final char aGrave = 0x00e0;
	static final char eCute = 0x00e9;
	static final char eGrave = 0x00e8;
	static final char eCirc = 0x00ea;
	static final char cCedil = 0x00e7;
	/**
	 * Returns the French label table. The override annotation makes javac check that SwResources
	 * declares a matching getContents(). If that parent method is renamed or its signature
	 * changed, this becomes a compile error here instead of an unrelated new method. The
	 * Object[][] return type follows the row-of-pairs layout that
	 * java.util.ListResourceBundle.getContents uses, with each inner array holding a key at index
	 * 0 and its value at index 1. The body may name contents even though that field is declared
	 * further down. A forward reference inside a method body is legal, and class initialization
	 * fills the field before any instance exists to call this.
	 */
	@Override
	public Object[][] getContents() {
		// Hands out the static array itself, with no copy, so every call on every instance returns
		// the same object. The final modifier fixes only the field's reference; the outer array,
		// its rows and their cells can still be written. A write into the returned array is
		// therefore seen by every later call in the same class loader. Because the method is an
		// instance method, a caller needs an object to call it, though the result never depends on
		// which instance that is.
		return contents;
	}
	
    static final Object[][] contents = 
    {
    	// Viewer items
        {"V_TITLE", "Visualisateur de sc\u00e8ne"},         
        {"V_POPUP_TITLE", "Sc\u00e8ne Popup"},          
        {"V_PREF_TITLE", "Pr\u00e9f\u00e9rences de sc\u00e8ne"},
        {"V_ICON_TITLE", "Icone"},
        {"V_ROTX", "Rotation X"},
        {"V_ROTY", "Rotation Y"},
        {"V_TRANSX", "Translation X"},
        {"V_TRANSY", "Translation Y"},
        {"V_TILT", "Tilt"},
        {"V_ROTATE", "Rotation"},
        {"V_DOLLY", "Travelling"},
        {"V_ZOOM", "Zoom"},
        {"V_HEIGHT", "H"},
        {"V_AREA_TYPE", "Type de zone"},
        {"V_AREA_EXAM", "Examineur"},
        {"V_AREA_PLANE", "Planaire"},
        {"V_AREA_WALK", "Marcheur"},
        {"V_AREA_FLY", "A\u00e9rien"},
        {"VP_VIEWING", "IvViewing"},
        {"VP_DECO", "D\u00e9coration"},
        {"VP_HEADLIGHT", "Eclairage"},
        {"VP_PREF", "Pr\u00e9f\u00e9rences"},
        {"VP_FUNC1", "Fonctions"},

        {"VP_HELP", "Aide"},
        {"VP_HOME", "Retour \u00e0 la vue enregistr\u00e9e"},
        {"VP_SET_HOME", "Enregistre la vue"},
        {"VP_VIEW_ALL", "Vue d'ensemble"},
        {"VP_SEEK", "Approche"},
        {"VP_COPY", "Copier"},
        {"VP_PAST", "Coller"},
        {"VP_DRAW_STYLE1", "Style de dessin"},
        {"VP_AS_IS", "Vue normale"},
        {"VP_HIDDEN_LINE", "Lignes cach\u00e9es"},
        {"VP_NO_TEXTURE", "Sans texture"},
        {"VP_LOW_RES", "R\u00e9solution basse"},
        {"VP_WIRE", "filaire"},
        {"VP_POINTS", "Points"},
        {"VP_BB_NO_DEPTH", "Boite englobante"},
        {"VP_MOVE_SAME_AS", "D\u00e9placement sans modification"},
        {"VP_MOVE_NO_TXT", "D\u00e9placement sans texture"},
        {"VP_MOVE_LOW_RES", "D\u00e9placement basse r\u00e9solution"},
        {"VP_MOVE_LINE", "D\u00e9placement filaire"},
        {"VP_MOVE_LOW_LINE", "D\u00e9placement filaire, basse r\u00e9solution"},
        {"VP_MOVE_POINT", "D\u00e9placement Points"},
        {"VP_MOVE_LOW_POINT", "D\u00e9placement Points, basse r\u00e9solution"},
        {"VP_MOVE_BBOX", "D\u00e9placement Boite englobante"},
        {"VP_SBUFFER", "Simple buffer"},
        {"VP_DBUFFER", "Double buffer"},
        {"VP_IBUFFER", "Buffer interactif"},


        // Preference sheet
        {"PS_TITLE", "Pr\u00e9f\u00e9rences"},

        // Seek Parameters
        {"PS_SEEK_ANIM_TIME", "Dur\u00e9e du pointage :"},
        {"PS_SEEK_ANIM_TIME_UNIT", "secondes"},
        {"PS_SEEK_TO", "Pointer :"},
        {"PS_SEEK_TO_OBJ", "un objet"},
        {"PS_SEEK_TO_PT", "un point"},
        {"PS_SEEK_DISTANCE", "Distance de pointage"},
        {"PS_SEEK_DIST_PERCENT", "pourcentage"},
        {"PS_SEEK_DIST_ABS", "absolue"},
        
        // Camera Parameters
        {"PS_CAMERA_ZOOM", "Zoom :"},
        {"PS_ZOOM_FROM", "Limitation du zoom de :"},
        {"PS_ZOOM_TO", "\u00e0 :"},
        {"PS_AUTO_CLIPPING_PLANES", "Plan de coupe automatique"},
        {"PS_NEAR_PLANE", "avant plan : "},
        {"PS_FAR_PLANE", "arri\u00e8re plan : "},
        {"PS_NO_STEREO_VIEWING", "Pas de st\u00e9r\u00e9o"},
        {"PS_OGL_STEREO_VIEWING", "St\u00e9r\u00e9o Open Gl"},
        {"PS_RED_CYAN_STEREO_VIEWING", "St\u00e9r\u00e9o Rouge/Cyan"},
        {"PS_GREEN_MAGENTA_STEREO_VIEWING", "St\u00e9r\u00e9o vert/magenta"},
        {"PS_BLUE_YELLOW_STEREO_VIEWING", "St\u00e9r\u00e9o bleu/jaune"},
        // Rotation Parameters
        {"PS_CAM_ROTATION", "rotation de cam\u00e9ra : "},
        {"PS_ENABLE_SPIN_ANIM", "Permettre la rotation de la sc\u00e8ne"},
        {"PS_SHOW_ROT_AXES", "Voir les axes de rotation"},
        {"PS_ROT_AXES_SIZE", "taille des axes :"},
        {"PS_ROT_AXES_SIZE_UNIT", "pixels"},
        {"PS_FLYING_SPEED", "Vitesse de vol"},
        {"PS_VIEWER_SPEED", "Vitesse de marche"},
        {"PS_INCREASE_SPEED", "Acc\u00e9l\u00e9rer"},
        {"PS_DECREASE_SPEED", "Ralentir"},
        {"PS_STEREO_NOT_AVAILABLE", "Le mode stereographic Open Gl n'est pas disponible sur cette carte graphique, ou celle ci n'est pas configur\u00e9e pour le supporter"},
        {"PS_SWITCH_LR", "G/D"},

        // Light sheet directional
        {"DL_TITLE", "Lumi\u00e8re Directionnelle"},
        {"DL_ICON_TITLE", "Icone Lumi\u00e8re Directionnelle"},
        {"DL_INTEN", "Intensit\u00e9"},
        {"DL_COLOR_EDITOR", "Editeur de Couleur de Lumi\u00e8re Directionnelle"},
        {"DL_MENU_EDIT", "Edition"},
        {"DL_MENU_COLOR_EDITOR", "Editeur de Couleur"},
        {"DL_MENU_COPY", "Copier"},
        {"DL_MENU_PASTE", "Coller"},
        {"DL_MENU_HELP", "Aide"},
        {"DL_MENU_CLOSE", "Fermer"},

        // Color Editor
        {"CE_TITLE", "Editeur de Couleurs"},
        {"CE_ICON_TITLE", "Icone Editeur de Couleurs"},
        {"CE_SLIDER_R", "R"},
        {"CE_SLIDER_G", "V"},
        {"CE_SLIDER_B", "B"},
        {"CE_SLIDER_H", "C"},
        {"CE_SLIDER_S", "S"},
        {"CE_SLIDER_V", "I"},
        {"CE_BUTTON_LEFT", "Fl\u00e8che gauche"},
        {"CE_BUTTON_RIGHT", "Fl\u00e8che droite"},
        {"CE_BUTTON_SWITCH", "Fl\u00e8che"},
        {"CE_BUTTON_ACCEPT", "Accepter"},
        {"CE_MENU_EDIT", "Edition"},
        {"CE_EDIT_CONTINUOUS", "Continu"},
        {"CE_EDIT_MANUAL", "Manuel"},
        {"CE_EDIT_WYSIWIG", "Wysiwyg"},
        {"CE_EDIT_COPY", "Copier"},
        {"CE_EDIT_PASTE", "Coller"},
        {"CE_EDIT_HELP", "Aide"},
        {"CE_EDIT_CLOSE", "Fermer"},
        {"CE_MENU_SLIDERS", "Curseurs"},
        {"CE_SLIDER_NONE", "Aucun"},
        {"CE_SLIDER_VAL", "Intensit\u00e9"},
        {"CE_SLIDER_RGB", "RVB"},
        {"CE_SLIDER_HSV", "CSI"},
        {"CE_SLIDER_RGBV", "RVB I"},
        {"CE_SLIDER_RGBHSV", "RVB CSI"},

// Material Editor
        {"ME_TITLE", "Editeur de Mati\u00e8re"},
        {"ME_ICON_TITLE", "Icone Editeur de Mati\u00e8re"},
        {"ME_BUTTON_ACCEPT", "Accepter"},
        {"ME_MENU_EDIT", "Edition"},
        {"ME_EDIT_MATLIST", "Liste de Mati\u00e8res"},
        {"ME_EDIT_CONTINUOUS", "Continu"},
		{"ME_EDIT_MANUAL", "Manuel"},
		{"ME_EDIT_COPY", "Copier"},
		{"ME_EDIT_PASTE", "Coller"},
		{"ME_EDIT_HELP", "Aide"},
		{"ME_EDIT_CLOSE", "Fermer"},
		{"ME_EDIT_COLOR", "Edition de Couleur"},
        {"M_AMBIENT_TITLE", "Ambiante"},
        {"M_DIFFUSE_TITLE", "Diffuse"},
        {"M_SPECULAR_TITLE", "Sp\u00e9culaire"},
		{"M_EMISSIVE_TITLE", "Emissive"},
        {"M_SHININESS_TITLE", "Brillance"},
        {"M_TRANSP_TITLE", "Transparence"},
        {"M_MATERIAL", "Couleur de la Mati\u00e8re "},
        {"M_AMB", "Amb"},
        {"M_DIFF", "Diff"},
        {"M_SPEC", "Spec"},
        {"M_EMIS", "Emis"},
        {"M_COLOR", ""},

//Material List
        {"ML_TITLE", "Liste de Mati\u00e8res"},
        {"ML_ICON_TITLE", "Icone Liste de Mati\u00e8res"},
        {"ML_MENU_PALETTE", "Palettes"},
		{"ML_NONE", "<Liste Vide>"},

//Print Dialog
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

// Generic Sliders
        {"S_MIN", "IvSlidersMin"},
        {"S_MAX", "IvSlidersMax"},
        {"S_STYLE", "IvSlidersStyle"},

// Light Sliders
        {"LS_COLOR", "IvLightSliderColor"},
        {"LS_RED", "IvLightSliderRed"},
        {"LS_GREEN", "IvLightSliderGreen"},
        {"LS_BLUE", "IvLightSliderBlue"},
        {"LS_INTENSITY1", "IvLightSliderIntensity1"},
        {"LS_INTENSITY2", "IvLightSliderIntensity2"},

// Materials Sliders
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
// Transform Sliders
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

        {"HELP_FRAME_TITLE", "Aide"},
        
        {"HELP_BUTTON_TITLE", "Boutons"},
        
        {"HELP_BUTTON_PICK", "Mode s\u00e9lection/d\u00e9tection\n"+
         			"Active le mode de s\u00e9lection/d\u00e9tection d'objet (et d\u00e9sactive le mode d\u00e9placement de cam\u00e9ra). "+
                                "Le curseur prend la forme d'une fl\u00e8che. Dans ce mode, l'utilisateur peut aussi manipuler "+
                                "les objets du graphe de sc\u00e8ne a l'aide d'un \"manipulateur\" ou \"dragger\""
        },
        
        {"HELP_BUTTON_VIEW", "Mode d\u00e9placement de vue\n"+
         			"Active le mode de d\u00e9placement de cam\u00e9ra (et d\u00e9sactive le mode de s\u00e9lection/d\u00e9tection). "+
                                "Le curseur prend la forme d'une main. "+
                                "Ce mode permet de d\u00e9placer l'observateur de la sc\u00e8ne dans l'espace"
        },
        
        {"HELP_BUTTON_HELP", "Aide\n"+
         			"Ouvre cette fen\u00eatre d'aide"
        },
        
        {"HELP_BUTTON_HOME", "Retour \u00e0 la vue enregistr\u00e9e\n"+
         			"Retourne \u00e0 la vue sauvegard\u00e9e. "+
                                "Ce bouton remet la cam\u00e9ra \u00e0 sa position et orientation enregistr\u00e9es"
        },
        
        {"HELP_BUTTON_SET_HOME", "Enregistre la vue\n"+
         			"Sauvegarde la vue courante. "+
                                "Ce bouton enregistre la position et l'orientation de la cam\u00e9ra de fa\u00e7on \u00e0 pouvoir retourner plus tard \u00e0 cette vue "
        },

        {"HELP_BUTTON_SEE_ALL", "Vue d'ensemble\n"+
         			"Ce bouton modifie la position de l'observateur de fa\u00e7on \u00e0 voir l'ensemble "+
                                "de la sc\u00e8ne. La cam\u00e9ra est ajust\u00e9e en fonction de l'encombrement total de la sc\u00e8ne "
        },

        {"HELP_BUTTON_SEEK_BITS", "Approche\n"+
         			"Permet d'orienter la cam\u00e9ra vers le point d'un objet d\u00e9sign\u00e9. "+
                                "Si on \u00e9tait pr\u00e9c\u00e9demment en mode d\u00e9placement de vue, le curseur prend l'apparence d'un "+
                                "viseur. En cliquant avec le bouton gauche de la souris, le point d'un objet d\u00e9sign\u00e9 "+
                                "par le viseur d\u00e9finit la nouvelle direction de la cam\u00e9ra. La cam\u00e9ra est modifi\u00e9e afin "+
                                "qu'elle regarde dans cette direction. Cette modification s'effectue d'un seul coup "+
                                "ou progressivement par une animation selon la valeur courante du param\u00e8tre \"Dur\u00e9e "+
                                "du pointage\" dans la boite de dialogue \"Pr\u00e9f\u00e9rences\" (activ\u00e9 par le bouton droit de la souris) "
        },
        
        {"HELP_BUTTON_ORTHO_BITS", "Projection parallele\n"+
         			"Selectionne une cam\u00e9ra orthographique "
        },
        
        {"HELP_BUTTON_PERSP_BITS", "Projection perspective\n"+
         			"Selectionne une cam\u00e9ra perspective "
        },

        {"HELP_BUTTON_X_BITS", "Plan X\n"+
         			"la direction de la vue courante est parallele \u00e0 l'axe X. "+
                                "Ce bouton n'apparait que pour un visualiseur planaire "
        },

        {"HELP_BUTTON_Y_BITS", "Plan Y\n"+
         			"la direction de la vue courante est parallele \u00e0 l'axe Y. "+
                                "Ce bouton n'apparait que pour un visualiseur planaire "
        },

        {"HELP_BUTTON_Z_BITS", "Plan Z\n"+
         			"la direction de la vue courante est parallele \u00e0 l'axe Z. "+
                                "Ce bouton n'apparait que pour un visualiseur planaire "
        },


        {"HELP_MOUSE_TITLE", "Souris"},
        
        
        {"HELP_MOUSE_EXAM_SPIN", "Gauche"+
         	"<td><b>Rotation</b>"+
         	"<br>Permet de tourner autour du point central de la rotation "
        },
        {"HELP_MOUSE_EXAM_PAN", "Milieu "+
         	"<td><b>D\u00e9placement lat\u00e9ral</b>"+
         	"<br>D\u00e9place la cam\u00e9ra par une translation vers le haut/bas/gauche/droite"
        },
        {"HELP_MOUSE_EXAM_DOLLY", "Gauche+Milieu ou"+
         	"<br>[CTRL]+[ALT]+Gauche"+
         	"<td><b>Travelling avant/arriere</b>"+
         	"<br>Permet de se rapprocher ou de s'\u00e9loigner "
        },
        {"HELP_MOUSE_EXAM_MENU", "Droit"+
         	"<td><b>Menu du visualiseur</b>"+
         	"<br>Ce menu permet de changer la plupart des propri\u00e9t\u00e9s du visualiseur, comme le type de trac\u00e9 "+
                        "(\"Tel que\", \"filaire\", ...). Ce menu comporte aussi des items correspondant \u00e0 la plupart "+
                        "des boutons de d\u00e9coration du visualiseur (\"Enregistre la vue\", \"Vue d'ensemble\" ...)"
        },


        {"HELP_MOUSE_FLY_SPEED_UP", "Gauche"+
         	"<td><b>Acc\u00e9l\u00e8re</b>"+
         	"<br>Cliquez plusieurs fois pour augmenter la vitesse de d\u00e9placement de l'observateur "
        },
        {"HELP_MOUSE_FLY_SPEED_DOWN", "Milieu"+
         	"<td><b>D\u00e9c\u00e9l\u00e8re</b>"+
         	"<br>Cliquez plusieurs fois pour diminuer la vitesse de d\u00e9placement de l'observateur "
        },
        {"HELP_MOUSE_FLY_STOP", "Gauche + Milieu ou "+
         	"<br>[CTRL]+[SHIFT]+Gauche "+
         	"<td><b>Stop</b>"+
         	"<br>Arr\u00eate le d\u00e9placement de l'observateur "
        },
        {"HELP_MOUSE_FLY_MENU", "Droit"+
         	"<td><b>Menu du visualiseur</b>"+
         	"<br>Ce menu permet de changer la plupart des propri\u00e9t\u00e9s du visualiseur, comme le "+
                        "type de trac\u00e9 (\"Tel que\", \"filaire\", ...). Ce menu comporte aussi des items "+
                        "correspondant \u00e0 la plupart des boutons de d\u00e9coration du visualiseur "+
                        "(\"Enregistre la vue\", \"Vue d'ensemble\" ...)"
        },


        {"HELP_MOUSE_PLANE_DOLLY", "Gauche ou"+
         	"<br>Gauche+Milieu"+
         	"<td><b>Travelling avant/arriere</b>"+
         	"<br>Permet de se rapprocher ou de s'\u00e9loigner "
        },
        {"HELP_MOUSE_PLANE_PAN", "Milieu"+
         	"<td><b>D\u00e9placement lat\u00e9ral</b>"+
         	"<br>D\u00e9place la cam\u00e9ra par une translation vers le haut/bas/gauche/droite"
        },
        {"HELP_MOUSE_PLANE_ROLL", "[CTRL]+[SHIFT]+Gauche"+
         	"<td><b>Rotation</b>"+
         	"<br>Fait tourner la cam\u00e9ra autour de son axe d'orientation "
        },
        {"HELP_MOUSE_PLANE_MENU", "Droit"+
         	"<td><b>Menu du visualiseur</b>"+
         	"<br>Ce menu permet de changer la plupart des propri\u00e9t\u00e9s du visualiseur, comme le type de trac\u00e9 "+
                        "(\"Tel que\", \"filaire\", ...). Ce menu comporte aussi des items correspondant \u00e0 la plupart "+
                        "des boutons de d\u00e9coration du visualiseur (\"Enregistre la vue\", \"Vue d'ensemble\" ...)"
        },


        {"HELP_MOUSE_WALK_AROUND", "Gauche"+
         	"<td><b>Marche</b>"+
         	"<br>Appuyez sur le bouton gauche pour faire apparaitre un carr\u00e9 blanc. "+
			"En d\u00e9placant le curseur dessus ou dessous ce carr\u00e9 vous vous d\u00e9placerez en avant ou en arri\u00e8re. "+
			"En d\u00e9placant le curseur \u00e0 gauche ou \u00e0 droite de "+
			"ce carr\u00e9, vous tournerez vers la gauche ou vers la droite. "+
                        "La vitesse d\u00e9pend de la distance du curseur \u00e0 ce carr\u00e9 "
        },
        {"HELP_MOUSE_WALK_PAN", "Milieu or"+
         	"<br>[CTRL]+Gauche or"+
         	"<br>[SHIFT]+Gauche "+
         	"<td><b>D\u00e9placement lat\u00e9ral</b>"+
         	"<br>D\u00e9place la cam\u00e9ra par une translation vers le haut/bas/gauche/droite"
        },
        {"HELP_MOUSE_WALK_LOOK", "Gauche+Milieu or"+
         	"<br>[CTRL]+Milieu or"+
         	"<br>[CTRL]+[SHIFT]+Gauche"+
         	"<td><b>Change la direction du regard</b>"+
         	"<br>En appuyant sur les 2 boutons le curseur prend l'apparence d'une croix. "+
                        "Puis en d\u00e9placant le curseur vers le haut ou le bas le regard se dirige vers le "+
                        "haut ou le bas. En d\u00e9placant le curseur vers la gauche ou la droite le regard "+
                        "se dirige vers la gauche ou vers la droite. Attention, "+
                        "cela ne change pas la direction du d\u00e9placement. En effet vous pouvez marcher "+
                        "dans une direction tout en regardant dans une autre direction. "+
                        "(par exemple, vous pouvez marcher sur un sol tout en regardant vers le bas)"
        },
        {"HELP_MOUSE_WALK_MENU", "Droit"+
         	"<td><b>Menu du visualiseur</b>"+
         	"<br>Ce menu permet de changer la plupart des propri\u00e9t\u00e9s du visualiseur, comme le type de trac\u00e9 "+
                        "(\"Tel que\", \"filaire\", ...). Ce menu comporte aussi des items correspondant \u00e0 la plupart "+
                        "des boutons de d\u00e9coration du visualiseur (\"Enregistre la vue\", \"Vue d'ensemble\" ...)"
        },


        {"HELP_KEY_TITLE", "Clavier"},
        
        
        {"HELP_KEY_ESC", "Echappement"+
         	"<td><b>Mode s\u00e9lection ou mode vue</b>"+
         	"<br>Passe du mode s\u00e9lection/d\u00e9tection au mode d\u00e9placement de vue "+
                        "et r\u00e9ciproquement "
        },
        {"HELP_KEY_HOME", "Home"+
         	"<td><b>Retour \u00e0 la vue enregistr\u00e9e</b>"+
         	"<br>Cette touche remet la cam\u00e9ra \u00e0 sa position et orientation enregistr\u00e9es"
        },
        {"HELP_KEY_SEEK", "[s] + Click"+
         	"<td><b>Approche</b>"+
         	"<br>Permet d'orienter la cam\u00e9ra vers le point de l'objet d\u00e9sign\u00e9. "+
                        "Si on \u00e9tait pr\u00e9c\u00e9demment en mode d\u00e9placement de vue, le curseur prend l'apparence d'un "+
                        "viseur. En cliquant avec le bouton gauche de la souris, le point d'un objet d\u00e9sign\u00e9 "+
                        "par le viseur d\u00e9finit la nouvelle direction de la cam\u00e9ra. La cam\u00e9ra est modifi\u00e9e afin "+
                        "qu'elle regarde dans cette direction. Cette modification s'effectue d'un seul coup "+
                        "ou progressivement par une animation selon la valeur courante du param\u00e8tre \"Dur\u00e9e "+
                        "du pointage\" dans la boite de dialogue \"Pr\u00e9f\u00e9rences\" (activ\u00e9 par le bouton droit de la souris) "
        },

        {"HELP_KEY_WALK_UP", "[U]"+
         	"<td><b>Nouveau vecteur vertical de vue</b>"+
         	"<br>Designez le point d'un objet de la sc\u00e8ne en cliquant avec le bouton gauche de la souris. "+
                        "Le vecteur vertical de la vue est affect\u00e9 au vecteur orthogonal \u00e0 la surface au point "+
                        "d\u00e9sign\u00e9. Par d\u00e9faut, le vecteur vertical de vue est +Y. Appuyer \u00e0 nouveau sur [U] "+
                        "pour sortir de ce mode sans changer le vecteur vertical "
        },

        {"HELP_KEY_FLY_UP", "[U]"+
         	"<td><b>Nouveau vecteur vertical de vue</b>"+
         	"<br>D\u00e9signez le point d'un objet de la sc\u00e8ne en cliquant avec le bouton gauche de la souris. "+
                        "Le vecteur vertical de la vue est affect\u00e9 au vecteur orthogonal \u00e0 la surface au point "+
                        "d\u00e9sign\u00e9. Par d\u00e9faut, le vecteur vertical de vue est +Y. Appuyer \u00e0 nouveau sur [U] "+
                        "pour sortir de ce mode sans changer le vecteur vertical "
        },

        {"HELP_KEY_FLY_STOP", "[CTRL]"+
         	"<td><b>Stop le d\u00e9placement pour tourner</b>"+
         	"<br>Arr\u00eate temporairement le d\u00e9placement de l'observateur dans l'espace. "+
		"Tout en gardant la touche [CTRL] enfoncee vous pouvez changer de direction a l'aide du bouton gauche de la souris"
        },

    };

}
