package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoBaseKit;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;
import com.calnedor.meshviz.misc.callbacks.PoRebuildCB;

/**
  <p> <font size='+2'><b><a href='overview-summary.html'><img align="top" height="90" width="90" src="OIVLogo.png" border=0></a>
  class PoBase</b> </font> <br> 
 <ul type="disc"> 
 <li> <b> Declaration Syntax </b>
   <ul type="disc"> 
   <li> public class PoBase
     <dl><dd><dl><dd><dl><dd> extends SoBaseKit
    </dl></dl></dl>
 </ul>

 <p> <li> <b> Category </b>
   <ul type="disc"> 
   <li> Base Class
 </ul>

 <p> <li> <b> Description </b>
   <ul type="disc"> 
   <p> 
 <b>
 PoBase</b> is the base class for
 all the kits of this package. 
 
 <p>
 It provides methods to control settings that apply to all the objects of a kit and their sub-kits.
 <p>
   Call the <b> rebuild</b> method once you have set the necessary fields.
 </p> 

 <p> To include this class in your program, use:
  <br> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;import com.calnedor.meshviz.graph.PoBase;
 </p> 
 </ul>

</ul>*/ 
public class PoBase extends SoBaseKit {
    /**
     * This flag is static and shared by every kit class, because every kit constructor passes
     * through PoBase.
     */
    private static boolean s_checklic = true;

    static native String getClassTypeId();

    private static native boolean isVRML2ModeImpl();

    private static native void setVRML2ModeImpl(boolean value);

    private static native int getTextTypeImpl();

    private static native void setTextTypeImpl(int value);

    private static native int getUpdateMethodImpl(long nativeHandle);

    private static native int getNodeWriteFormatImpl();

    private static native void setNodeWriteFormatImpl(int value);

    /**
     * Holds the last domain passed to setDomain, so a Java reference stays alive as long as the
     * kit does. Each call replaces it, and passing null clears it.
     */
    private PbDomain m_dom_setDomain;

    private static native long getDomainImpl(long nativeHandle);

    private static native void setDomainImpl(long nativeHandle, long domain);

    private static native boolean isModifiedImpl(long nativeHandle);

    private static native boolean isBuiltImpl(long nativeHandle);

    private static native long getClassNodekitCatalogImpl();

    private static native void touchKitImpl(long nativeHandle);

    private static native void setUpdateMethodImpl(long nativeHandle, int method);

    private static native void rebuildImpl(long nativeHandle);

    private static native void addPreRebuildCallbackImpl(long nativeHandle, PoRebuildCB posttrigger, Object userdata);

    private static native void addPostRebuildCallbackImpl(long nativeHandle, PoRebuildCB posttrigger, Object userdata);

    /**
     * Base constructor for every kit in the package. The superclass wraps the native handle before
     * the license check and initializeFields run.
     */
    protected PoBase(ConstructorCommand skipConstructor, long nativeHandle) {
        super(skipConstructor, nativeHandle);
        // The license check runs only for the first kit created
        if (s_checklic) {
            Inventor.checkMVizLP();
            // The flag is cleared only after checkMVizLP returns, so if the check throws, the next
            // kit constructed runs it again.
            s_checklic = false;
        }

        initializeFields();
    }

    /**
     Returns a pointer to the catalog information for the class, or null if there is none.
     
*/ 
public static SoNodekitCatalog getClassNodekitCatalog() {
    ObjectManager.globalLock.lock();
    try {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    } finally {
        ObjectManager.globalLock.unlock();
    }
}

/**
 This enumeration type defines the rules to apply when updating the contents of a kit after a change to the kit.
 
 <li> * <b>Values</b><br>
 * &bull; <b> UPDATE_METHOD_IMMEDIATE</b><br>
 * The graphical representation is immediately rebuilt once any of 
 * the fields are changed.<br> &bull; <b> UPDATE_METHOD_ON_ACTION</b><br> The
 * graphical representation is rebuilt only when an action is
 * applied.
 * 
*/
public enum UpdateMethodTypes implements IntegerValuedEnum {
    /**
     * The integer values come from native code at class load, so do not persist ordinals in place
     * of getValue().
     */
    UPDATE_METHOD_IMMEDIATE(getUPDATEMETHODIMMEDIATE()),
    UPDATE_METHOD_ON_ACTION(getUPDATEMETHODONACTION());

    private int value;

    UpdateMethodTypes(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Deprecated
    public static UpdateMethodTypes fromValue(int value) {
        return valueOf(value);
    }

    public static UpdateMethodTypes valueOf(int value) {
        return IntegerValuedEnumHelper.fromIntValue(UpdateMethodTypes.class, value);
    }

    private static native int getUPDATEMETHODIMMEDIATE();

    private static native int getUPDATEMETHODONACTION();
}

/**
 * Use {@link UpdateMethodTypes UPDATE_METHOD_IMMEDIATE} instead.
 */
@Deprecated
public static final int UPDATE_METHOD_IMMEDIATE = UpdateMethodTypes.getUPDATEMETHODIMMEDIATE();

/**
 * Use {@link UpdateMethodTypes UPDATE_METHOD_ON_ACTION} instead.
 */
@Deprecated
public static final int UPDATE_METHOD_ON_ACTION = UpdateMethodTypes.getUPDATEMETHODONACTION();

/**
 This enumeration type defines the format to apply when writing the contents of a kit.
 
 <li> * <b>Values</b><br>
 * &bull; <b> FOLD_NODE_WRITE_FORMAT</b><br>
 * The kit is written in its folded form.<br> &bull; <b> UNFOLD_NODE_WRITE_FORMAT</b><br>
 * The kit is written in its unfolded form.
 * 
*/
public enum NodeWriteFormats implements IntegerValuedEnum {
    FOLD_NODE_WRITE_FORMAT(getFOLDNODEWRITEFORMAT()),
    UNFOLD_NODE_WRITE_FORMAT(getUNFOLDNODEWRITEFORMAT());

    private int value;

    NodeWriteFormats(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Deprecated
    public static NodeWriteFormats fromValue(int value) {
        return valueOf(value);
    }

    public static NodeWriteFormats valueOf(int value) {
        return IntegerValuedEnumHelper.fromIntValue(NodeWriteFormats.class, value);
    }

    private static native int getFOLDNODEWRITEFORMAT();

    private static native int getUNFOLDNODEWRITEFORMAT();
}

/**
 * Use {@link NodeWriteFormats FOLD_NODE_WRITE_FORMAT} instead.
 */
@Deprecated
public static final int FOLD_NODE_WRITE_FORMAT = NodeWriteFormats.getFOLDNODEWRITEFORMAT();

/**
 * Use {@link NodeWriteFormats UNFOLD_NODE_WRITE_FORMAT} instead.
 */
@Deprecated
public static final int UNFOLD_NODE_WRITE_FORMAT = NodeWriteFormats.getUNFOLDNODEWRITEFORMAT();

/**
 This enumeration type defines the type of text used in the kits.
 
 <li> * <b>Values</b><br>
 * &bull; <b> SO_TEXT3</b><br>
 * SoText3 text.
 <br> &bull; <b>SO_ANNO_TEXT3</b><br>
 * SoAnnoText3 text.
 
*/
public enum TextTypes implements IntegerValuedEnum {
    SO_TEXT3(getSOTEXT3()),
    SO_ANNO_TEXT3(getSOANNOTEXT3());

    private int value;

    TextTypes(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Deprecated
    public static TextTypes fromValue(int value) {
        return valueOf(value);
    }

    public static TextTypes valueOf(int value) {
        return IntegerValuedEnumHelper.fromIntValue(TextTypes.class, value);
    }

    private static native int getSOTEXT3();

    private static native int getSOANNOTEXT3();
}

/**
 * Use {@link TextTypes SO_TEXT3} instead.
 */
@Deprecated
public static final int SO_TEXT3 = TextTypes.getSOTEXT3();

/**
 * Use {@link TextTypes SO_ANNO_TEXT3} instead.
 */
@Deprecated
public static final int SO_ANNO_TEXT3 = TextTypes.getSOANNOTEXT3();

/**
     Returns whether the kits are built with VRML2 nodes or Open Inventor nodes.
     
*/ 
public static boolean isVRML2Mode() {
    ObjectManager.globalLock.lock();
    try {
        return isVRML2ModeImpl();
    } finally {
        ObjectManager.globalLock.unlock();
    }
}

/**
     Sets whether subsequently created kits are built with VRML2 nodes or Open Inventor nodes.
     @param status	TRUE for VRML2 mode and FALSE for Inventor 
*/ 
public static void setVRML2Mode(boolean status) {
    // This is static and global, not per kit: it affects kits of every class in the package that
    // are built afterwards.
    ObjectManager.globalLock.lock();
    try {
        setVRML2ModeImpl(status);
    } finally {
        ObjectManager.globalLock.unlock();
    }
}

/**
     Returns the text type used in the kits.
   <dl><dt>  <b>Return Value</b>:</dt><dd>  the type of text that is used in the kits.</dd></dl>
*/ 
public static TextTypes getTextType() {
    ObjectManager.globalLock.lock();
    try {
        // The native integer is converted back to a TextTypes constant through the helper.
        return IntegerValuedEnumHelper.fromIntValue(TextTypes.class, getTextTypeImpl());
    } finally {
        ObjectManager.globalLock.unlock();
    }
}

/**
     Sets the text type used in the kits.
   <dl><dt>  <b>Parameters</b></dt>
   <dd> type 	the type of text that will be used</dd></dl>
*/ 
public static void setTextType(TextTypes type) {
    ObjectManager.globalLock.lock();
    try {
        // type must not be null, because getValue() is called before the native call; the finally
        // block still releases the lock if that throws.
        setTextTypeImpl(type.getValue());
    } finally {
        ObjectManager.globalLock.unlock();
    }
}

/**
     Controls when the kit is rebuilt after a change.
   <dl><dt>  <b>Parameters</b></dt>
   <dd> type	the update method to use</dd></dl>
*/ 
public void setUpdateMethod(UpdateMethodTypes type) {
    acquireLock(ObjectManager.globalLock);
    try {
        // type must not be null, because getValue() is called before the native call. This setting
        // applies to this kit only, unlike the static text, VRML2 and write-format settings.
        setUpdateMethodImpl(getNativeResourceHandle(), type.getValue());
    } finally {
        releaseLock(ObjectManager.globalLock);
    }
}

/**
     Returns the current update method of the kit.
   <dl><dt>  <b>Return Value</b>:</dt><dd>  The update method used by the kit.</dd></dl>
*/ 
public UpdateMethodTypes getUpdateMethod() {
    acquireLock(ObjectManager.globalLock);
    try {
        // The native integer is converted back to an UpdateMethodTypes constant through the
        // helper.
        return IntegerValuedEnumHelper.fromIntValue(UpdateMethodTypes.class, getUpdateMethodImpl(getNativeResourceHandle()));
    } finally {
        releaseLock(ObjectManager.globalLock);
    }
}

/**
     Returns the state of the modified flag of the kit.
   <dl><dt>  <b>Return Value</b>:</dt><dd> TRUE if the kit has been modified, FALSE otherwise.</dd></dl>
*/ 
public boolean isModified() {
    acquireLock(ObjectManager.globalLock);
    try {
        return isModifiedImpl(getNativeResourceHandle());
    } finally {
        releaseLock(ObjectManager.globalLock);
    }
}

/**
     Returns whether the graphical representation of the kit has already been built.
*/ 
public boolean isBuilt() {
    acquireLock(ObjectManager.globalLock);
    try {
        return isBuiltImpl(getNativeResourceHandle());
    } finally {
        releaseLock(ObjectManager.globalLock);
    }
}

/**
     Builds the graphical representation of the underlying scene graph.
*/ 
public void rebuild() {
    acquireLock(ObjectManager.globalLock);
    try {
        rebuildImpl(getNativeResourceHandle());
    } finally {
        releaseLock(ObjectManager.globalLock);
    }
}

/**
     Adds a callback that is called after the contents of the kit have been rebuilt.
   <dl><dt>  <b>Parameters</b></dt>
   <dd> posttrigger	the callback method that is called after the kit is rebuilt</dd>
   <dd> userdata	the data passed to the callback</dd></dl>
*/ 
public void addPostRebuildCallback(PoRebuildCB posttrigger, Object userdata) {
    addPostRebuildCallbackImpl(getNativeResourceHandle(), posttrigger, userdata);
}

/**
     Adds a callback that is called before the contents of the kit are rebuilt.
   <dl><dt>  <b>Parameters</b></dt>
   <dd> pretrigger	the callback method that is called before the kit is rebuilt</dd>
   <dd> userdata	the data passed to the callback</dd></dl>
*/ 
public void addPreRebuildCallback(PoRebuildCB pretrigger, Object userdata) {
    addPreRebuildCallbackImpl(getNativeResourceHandle(), pretrigger, userdata);
}

/**
 Marks the kit as modified.
*/ 
public void touchKit() {
    acquireLock(ObjectManager.globalLock);
    try {
        touchKitImpl(getNativeResourceHandle());
    } finally {
        releaseLock(ObjectManager.globalLock);
    }
}

/**
     Sets the domain of the kit.
   <dl><dt>  <b>Parameters</b></dt>
   <dd> domain	the domain to be set</dd></dl>
*/ 
public void setDomain(PbDomain domain) {
    // Hold a Java reference to the domain set on the kit
    m_dom_setDomain = domain;
    acquireLock(ObjectManager.globalLock);
    try {
        // A null domain is sent as Inventor.ZeroHandle. Because the Java reference was set to null
        // just above, the Java and native sides drop the domain together.
        setDomainImpl(getNativeResourceHandle(), (domain != null ? domain.getNativeResourceHandle() : Inventor.ZeroHandle));
    } finally {
        releaseLock(ObjectManager.globalLock);
    }
}

/**
     Returns the domain of the kit.
*/ 
public PbDomain getDomain() {
    acquireLock(ObjectManager.globalLock);
    try {
        // This reads the domain from native code and wraps the handle through ObjectManager
        // instead of returning m_dom_setDomain. Whether the same Java object comes back depends on
        // ObjectManager.
        return ObjectManager.getManagedObjectFor(PbDomain.class, getDomainImpl(getNativeResourceHandle()));
    } finally {
        releaseLock(ObjectManager.globalLock);
    }
}

/**
     Returns the format used to write the kits.
     <dl><dt>  <b>Return Value</b>:</dt><dd>  The format type used for writing kits to files </dd></dl>
*/ 
public static NodeWriteFormats getNodeWriteFormat() {
    ObjectManager.globalLock.lock();
    try {
        // The native integer is converted back to a NodeWriteFormats constant through the helper.
        return IntegerValuedEnumHelper.fromIntValue(NodeWriteFormats.class, getNodeWriteFormatImpl());
    } finally {
        ObjectManager.globalLock.unlock();
    }
}

/**
     Sets the format used to write the kits.
     <dl><dt>  <b>Parameters</b></dt>
   <dd> value		the format type for writing kits to files </dd></dl>
*/ 
public static void setNodeWriteFormat(NodeWriteFormats value) {
    ObjectManager.globalLock.lock();
    try {
        // value must not be null, because getValue() is called before the native call. The setting
        // is static and applies to writing kits of every class.
        setNodeWriteFormatImpl(value.getValue());
    } finally {
        ObjectManager.globalLock.unlock();
    }
}
}
