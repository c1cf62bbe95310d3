package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

import java.util.EnumSet;

/**
 *  Defines the different parameters of the service.
 */
public class ServiceSettings extends Inventor implements Cloneable {
     
    // Checks extensions licences
    private void checkExtensions(EnumSet<Extensions> extensions) {    
        // Checks image visualization
        if (extensions.contains(Extensions.IMAGEVIZ)) {
            Inventor.checkIVizLP(); 
        }
        // Checks mesh visualization
        if (extensions.contains(Extensions.MESHVIZ)) {
            Inventor.checkMVizLP();
        }
        // Checks extra large mesh visualization
        if (extensions.contains(Extensions.MESHVIZXLM)) {
            Inventor.checkMVizXLMLP(); 
        }
        // Checks volume visualization
        if (extensions.contains(Extensions.VOLUMEVIZ)) {
            Inventor.checkVVizLP(); 
        }
        // Checks extra large data visualization
        if (extensions.contains(Extensions.VOLUMEVIZLDM)) {
            Inventor.checkVldmLP(); 
        }
    }
    /**
     *  Enumeration of all service's secure protocols.
     */
    public enum SecurityProtocols implements IntegerValuedEnum { 
        /** SSLv2 Protocol. There are known security weaknesses in the SSLv2 protocol. Its use is not recommended. */
        SSLv2 (getSSLv2()),
        /** SSLv3 Protocol. There are known security weaknesses in the SSLv3 protocol. Its use is not recommended. */
        SSLv3 (getSSLv3()),
        /** TLSv1 Protocol. */
        TLSv1 (getTLSv1()),
        /** TLSv1.1 Protocol. */
        TLSv1_1 (getTLSv11()),
        /** TLSv1.2 Protocol. */
        TLSv1_2 (getTLSv12()) ;    
            
        private int value;
            
        SecurityProtocols(int newValue) {
            value = newValue;
        }
            
        public int getValue() {
            return value;
        }

        private static native int getSSLv2();

        private static native int getSSLv3();

        private static native int getTLSv1();

        private static native int getTLSv11();

        private static native int getTLSv12();

        /**
         * Returns the enumeration's value for an integer passed as parameter.
         * 
         * @param value the integer associated to an enumeration
         * @return The enumeration or null if the value is incorrect (see Inventor API for further details)
         * @deprecated use {@link #valueOf(int)} instead
         */
        @Deprecated 
        public static SecurityProtocols fromValue(int value) {
            return valueOf(value);
        }
        
        /**
         * Returns the enumeration's value for an integer passed as parameter.
         * 
         * @param value the integer associated to an enumeration
         * @return The enumeration or null if the value is incorrect (see Inventor API for further details)
         */
        public static SecurityProtocols valueOf(int value) {
            return IntegerValuedEnumHelper.<SecurityProtocols>fromIntValue(SecurityProtocols.class, value);
        }
    }
    /**
     *  Enumeration of different server's modes.
     */
    public enum RunModes implements IntegerValuedEnum { 
        /** The server starts along side an Inventor Application. */
        INVENTOR_SERVICE (getINVENTORSERVICE()),
        /** The server is an Inventor Application. */
        INVENTOR_APPLICATION (getINVENTORAPPLICATION()),
        /** The server is independently started. */
        INDEPENDENT_SERVICE (getINDEPENDENTSERVICE()) ;    
            
        private int value;
            
        RunModes(int newValue) {
            value = newValue;
        }
            
        public int getValue() {
            return value;
        }


        private static native int getINVENTORSERVICE();

        private static native int getINVENTORAPPLICATION();

        private static native int getINDEPENDENTSERVICE();

        /**
         * Returns the enumeration's value for an integer passed as parameter.
         * 
         * @param value the integer associated to an enumeration
         * @return The enumeration or null if the value is incorrect (see Inventor API for further details)
         * @deprecated use {@link #valueOf(int)} instead
         */
        @Deprecated 
        public static RunModes fromValue(int value) {
            return valueOf(value);
        }
        
        /**
         * Returns the enumeration's value for an integer passed as parameter.
         * 
         * @param value the integer associated to an enumeration
         * @return The enumeration or null if the value is incorrect (see Inventor API for further details)
         */
        public static RunModes valueOf(int value) {
            return IntegerValuedEnumHelper.<RunModes>fromIntValue(RunModes.class, value);
        }
    }
    /**
     *  Enumeration of server's Inventor Extensions relating the reader and image export options.
     */
    public enum Extensions implements IntegerValuedEnum { 
        /** Volume visualization module. */
        VOLUMEVIZ (getVOLUMEVIZ()),
        /** LDM volume visualization module. */
        VOLUMEVIZLDM (getVOLUMEVIZLDM()),
        /** Mesh visualization module. */
        MESHVIZ (getMESHVIZ()),
        /** Extra large mesh visualization module. */
        MESHVIZXLM (getMESHVIZXLM()),
        /** Image visualization module. */
        IMAGEVIZ (getIMAGEVIZ()),
        /** Hard copy printer module. */
        HARDCOPY (getHARDCOPY()),
        /** Reader of CATIA V5 files module. */
        CATIA5READER (getCATIA5READER()),
        /** Reader of CATIA V6 files module. */
        CATIA6READER (getCATIA6READER()),
        /** Reader of DWG and DXF files module. */
        DWGREADER (getDWGREADER()),
        /** Reader of IGES files module. */
        IGESREADER (getIGESREADER()),
        /** Reader of JT files module. */
        JTREADER (getJTREADER()),
        /** Reader of ProE files module. */
        PROEREADER (getPROEREADER()),
        /** Reader of Solid Edge files module. */
        SOLIDEDGEREADER (getSOLIDEDGEREADER()),
        /** Reader of STEP files module. */
        STEPREADER (getSTEPREADER()),
        /** Reader of Solidworks files module. */
        SOLIDWORKSREADER (getSOLIDWORKSREADER()),
        /** Reader of UG files module. */
        UGREADER (getUGREADER()),
        /** Reader of VDA files module. */
        VDAREADER (getVDAREADER()),
        /** Reader of XMT files module. */
        XMTREADER (getXMTREADER()) ;    
            
        private int value;
            
        Extensions(int newValue) {
            value = newValue;
        }
            
        public int getValue() {
            return value;
        }

        private static native int getVOLUMEVIZ();

        private static native int getVOLUMEVIZLDM();

        private static native int getMESHVIZ();

        private static native int getMESHVIZXLM();

        private static native int getIMAGEVIZ();

        private static native int getHARDCOPY();

        private static native int getCATIA5READER();

        private static native int getCATIA6READER();

        private static native int getDWGREADER();

        private static native int getIGESREADER();

        private static native int getJTREADER();

        private static native int getPROEREADER();

        private static native int getSOLIDEDGEREADER();

        private static native int getSTEPREADER();

        private static native int getSOLIDWORKSREADER();

        private static native int getUGREADER();

        private static native int getVDAREADER();

        private static native int getXMTREADER();

        /**
         * Returns the enumeration's value for an integer passed as parameter.
         * 
         * @param value the integer associated to an enumeration
         * @return The enumeration or null if the value is incorrect (see Inventor API for further details)
         * @deprecated use {@link #valueOf(int)} instead
         */
        @Deprecated 
        public static Extensions fromValue(int value) {
            return valueOf(value);
        }
        
        /**
         * Returns the enumeration's value for an integer passed as parameter.
         * 
         * @param value the integer associated to an enumeration
         * @return The enumeration or null if the value is incorrect (see Inventor API for further details)
         */
        public static Extensions valueOf(int value) {
            return IntegerValuedEnumHelper.<Extensions>fromIntValue(Extensions.class, value);
        }
    }
     
    private static native long ctorImpl1(long settingsHandle);
    
    private static long ctorImpl1Sync(ServiceSettings settings) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1((settings == null) ? Inventor.ZeroHandle : settings.getNativeResourceHandle().longValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }        
    }
    
    /**
     * Creates an instance of {@link ServiceSettings}.
     * <p>The function constructs a set of parameters copied from the given settings.
     * <p>
     * @param services           The settings to copy.
     */
    public ServiceSettings(ServiceSettings services) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(services));
    }
    
    private static native long ctorImpl();
    
    /**
     * Creates an instance of {@link ServiceSettings}.
     * <p>The function constructs a default set of parameters associated to a service.
     * <p>
     */
    public ServiceSettings() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();    
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native void setPortImpl(long nativeResourceHandle, short port);
    
    
    /**
     * Defines the connection port of the service.
     * <p>
     * @param   port        The service IP port.
     */
    public void setPort(short port) {
        acquireLock(ObjectManager.globalLock);
        try {
            setPortImpl(this.getNativeResourceHandle(), port);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    

    /**
     * Returns the complete path and the filename of the public certificate file.
     * <p>This API call returns the complete path and name of the public certificate
     * file of the service.
     * 
     * @return the path and name of the certificate file, or null if not defined.
     */
    public String getPublicCertificateFile() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getPublicCertificateFileImpl(this.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native String getPublicCertificateFileImpl(long nativeResourceHandle);
    
    /**
     * Returns the list of encryption protocols of this service.
     * <p>
     * @return  The set of security protocols that will be used.
     */
    public EnumSet<SecurityProtocols> getEnabledSecurityProtocols() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.<SecurityProtocols>enumSetOf(SecurityProtocols.class, getEnabledSecurityProtocolsImpl(this.getNativeResourceHandle()));    
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native int getEnabledSecurityProtocolsImpl(long nativeResourceHandle);
    
    private static native void setIPImpl(long nativeResourceHandle, String ip);
    
    
    /**
     * Defines the IP address of the service.
     * <p>The function set the IP address configured with the service.
     * <p>By default this parameter is set to "0.0.0.0" that indicates
     * that the server listens at any address.
     * <p>
     * @param   ip          The service IP address.
     */
    public void setIP(String ip) {
        acquireLock(ObjectManager.globalLock);
        try {
            setIPImpl(this.getNativeResourceHandle(), ip);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native String getIPImpl(long nativeResourceHandle);
    
    /**
     * Returns the service IP address.
     * <p>The function returns the IP address used by the service to listen.
     * <p>The default is "0.0.0.0" that indicates that the service listens at
     * any address.
     * <p>
     * @return  The service IP address.
     */
    public String getIP() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getIPImpl(this.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Gets the {@link RunModes} that will be used to build the service.
     * <p>For more information on this, 
     * see {@link ServiceSettings#setRunMode setRunMode}.
     * <p>
     * @return         The service mode.
     */
    public RunModes getRunMode() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.<RunModes>fromIntValue(RunModes.class, getRunModeImpl(this.getNativeResourceHandle()));    
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native int getRunModeImpl(long nativeResourceHandle);
    
    /**
     * Sets the list of encryption protocols of this service with a bitfield of supported protocols.
     * <p>
     * @param   enumProtocolValue   An Enum describing the security protocols that will be
     *                              used to encrypt the connection.
     */
    private static native void enableSecureConnectionImpl(long nativeResourceHandle, String publicCertificateFile, String privateKeyFile, int enumProtocolValue);
    
    
    /**
     * Sets the list of encryption protocols of this service with a bitfield of supported protocols.
     * <p>
     * @param   securityProtocols   The security protocols that will be used to encrypt the connection.
     */
    public void enableSecureConnection(String publicCertificateFile, String privateKeyFile,  EnumSet<SecurityProtocols> securityProtocols) {
        int enumValue = IntegerValuedEnumHelper.valueOf(securityProtocols);
        acquireLock(ObjectManager.globalLock);
        try {
            enableSecureConnectionImpl(this.getNativeResourceHandle(), publicCertificateFile, privateKeyFile, enumValue);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Enables a secure connection using the TLSv1, TLSv1.1 and TLSv1.2 protocols.
     */
    public void enableSecureConnection(String publicCertificateFile, String privateKeyFile) {
        enableSecureConnection(publicCertificateFile, privateKeyFile, EnumSet.of(SecurityProtocols.TLSv1, SecurityProtocols.TLSv1_1, SecurityProtocols.TLSv1_2));
    }
        
    @Deprecated
    public void enableSecureConnection(String publicCertificateFile, String privateKeyFile, SecurityProtocols enumProtocolValue) {
        ObjectManager.globalLock.lock();
        try {
            enableSecureConnectionImpl2(this.getNativeResourceHandle(), publicCertificateFile, privateKeyFile, enumProtocolValue.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native void enableSecureConnectionImpl2(long nativeResourceHandle, String publicCertificateFile, String privateKeyFile, int enumProtocolValue);
    
    
    @Deprecated
    public void enableSecureConnection(String publicCertificateFile, String privateKeyFile, int enumProtocolValue) {
        acquireLock(ObjectManager.globalLock);
        try {
            enableSecureConnectionImpl2(this.getNativeResourceHandle(), publicCertificateFile, privateKeyFile, enumProtocolValue);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    

    /**
     * Defines service's CalneDor software modules.
     * <p>
     * @param   extensions	A list of modules that the service will use to create trees.
     */
    private static native void setUsedExtensionsImpl(long nativeResourceHandle, int extensions);
    
    /**
     * Defines service's CalneDor software modules.
     * <p>
     * @param   extension	A module that the service will use to create trees.
     */
    
    @Deprecated
    public void setUsedExtensions(Extensions extension) {        
        checkExtensions(EnumSet.of(extension));
        
        acquireLock(ObjectManager.globalLock);
        try {
            setUsedExtensionsImpl(this.getNativeResourceHandle(), extension.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    } 
   
    /**
     * Returns the list of CalneDor software modules that the service will use
     * to create trees.
     * <p>
     * @return  The list of CalneDor software modules that the service will use
     *          to create trees.
     */
    private static native int getUsedExtensionsImpl(long nativeResourceHandle);
    
    /**
     * Returns the list of CalneDor software modules that the service will use
     * to create trees.
     * <p>
     * @return  The list of CalneDor software modules that the service will use
     *          to create trees.
     */
    
    @Deprecated
    public Extensions getUsedExtensions() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.<Extensions>fromIntValue(Extensions.class, getUsedExtensionsImpl(this.getNativeResourceHandle()));  
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }   
    
    /**
     * Returns the service hostname.
     * <p>
     * @return  The service hostname.
     */
    private static native String getHostnameImpl(long nativeResourceHandle);
    
    /**
     * Returns the service hostname.
     * <p>
     * @return  The service hostname.
     */
    public String getHostname() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getHostnameImpl(this.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Gets the private key file of the remote service. 
     * @return private key file of the server
     */
    private static native String getPrivateKeyFileImpl(long nativeResourceHandle);
    
    /**
     * Gets the private key file of the remote service. 
     * @return private key file of the server
     */
    public String getPrivateKeyFile() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getPrivateKeyFileImpl(this.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Returns the service connection port.
     * <p>The function returns the IP port used to create the client
     * connection with the service.
     * <p>
     * @return  The service IP port.
     */
    private static native short getPortImpl(long nativeResourceHandle);
    
    /**
     * Returns the service connection port.
     * <p>The function returns the IP port used to create the client
     * connection with the service.
     * <p>
     * @return  The service IP port.
     */
    public short getPort() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getPortImpl(this.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native boolean isSecureConnectionImpl(long nativeResourceHandle);
    
    public boolean isSecureConnection() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isSecureConnectionImpl(this.getNativeResourceHandle());    
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native void setRunModeImpl(long nativeResourceHandle, int mode);
    
    
    /**
     * Defines the {@link RunModes} that will be used to build the service.
     * <p>The function sets the run mode of the service.
     * <p>
     * @param modes     The service mode.
     */
    public void setRunMode(RunModes modes) {
        acquireLock(ObjectManager.globalLock);
        try {
            setRunModeImpl(this.getNativeResourceHandle(), modes.getValue());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
      
    private static native int getOivUsedExtensionsImpl(long nativeResourceHandle);
    
    /**
     * Returns the list of CalneDor software modules that the service will use
     * to create trees.
     * <p>
     * @return  The list of CalneDor software modules that the service will use
     *          to create trees.
     */ 
    public EnumSet<Extensions> getOivUsedExtensions() {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.<Extensions>enumSetOf(Extensions.class, getOivUsedExtensionsImpl(this.getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }    
        
    private static native void setOivUsedExtensionsImpl(long nativeResourceHandle, int extensions);
    
    
    /**
     * Defines the CalneDor software modules used by the service
     * to create trees.
     * <p>
     * @param   extensions	A list of modules.
     */
    public void setOivUsedExtensions(EnumSet<Extensions> extensions) {
        checkExtensions(extensions);
        int enumValue = IntegerValuedEnumHelper.valueOf(extensions);
        acquireLock(ObjectManager.globalLock);
        try {
            setOivUsedExtensionsImpl(this.getNativeResourceHandle(), enumValue);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorCommand, long nativeResourceHandle) {
        if (constructorCommand != ConstructorCommand.CreateInstance ) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
        }
        return new NativeResourceHandle(this, nativeResourceHandle, constructorCommand);
    }
       
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        
        private static native void deleteNativeHandleImpl(long nativeHandle);
        
        public NativeResourceHandle(Inventor resource, long nativeHandle, ConstructorCommand command){
             super(resource, nativeHandle, command);
        }
         
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            ObjectManager.globalLock.lock();
                try {   
                    deleteNativeHandleImpl(nativeHandle);
                } finally {       
                    ObjectManager.globalLock.unlock(); 
                }
        }
    }
    
    @Override
    public Object clone() {
        ServiceSettings copy = new ServiceSettings(this);
        acquireLock(ObjectManager.globalLock);
        ServiceSettings result = copy;
        releaseLock(ObjectManager.globalLock);
        return result;
    }
    
    protected ServiceSettings(ConstructorCommand initMode, long nativeResourceHandle) {
        super(initMode, nativeResourceHandle);
        initializeFields();
    }
    
      
    /**
     * @deprecated use {@link RunModes} instead
     */
    @Deprecated
    public static final int INVENTOR_SERVICE = RunModes.getINVENTORSERVICE();
    
    /**
     * @deprecated use {@link RunModes} instead
     */
    @Deprecated
    public static final int INVENTOR_APPLICATION = RunModes.getINVENTORAPPLICATION();

    /**
     * @deprecated use {@link RunModes} instead
     */
    @Deprecated
    public static final int INDEPENDENT_SERVICE = RunModes.getINDEPENDENTSERVICE();

    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int VOLUMEVIZ = Extensions.getVOLUMEVIZ();

    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int VOLUMEVIZLDM = Extensions.getVOLUMEVIZLDM();

    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int MESHVIZ = Extensions.getMESHVIZ();

    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int MESHVIZXLM = Extensions.getMESHVIZXLM();

    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int IMAGEVIZ = Extensions.getIMAGEVIZ();

    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int HARDCOPY = Extensions.getHARDCOPY();

    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int CATIA5READER = Extensions.getCATIA5READER();
    
    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int CATIA6READER = Extensions.getCATIA6READER();

    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int DWGREADER = Extensions.getDWGREADER();
    
    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int IGESREADER = Extensions.getIGESREADER();

    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int JTREADER = Extensions.getJTREADER();
    
    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int PROEREADER = Extensions.getPROEREADER();
    
    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int SOLIDEDGEREADER = Extensions.getSOLIDEDGEREADER();
  
    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int STEPREADER = Extensions.getSTEPREADER();
    
    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int SOLIDWORKSREADER = Extensions.getSOLIDWORKSREADER();

    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int UGREADER = Extensions.getUGREADER();

    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int VDAREADER = Extensions.getVDAREADER();
    
    /**
     * @deprecated use {@link Extensions} instead
     */
    @Deprecated
    public static final int XMTREADER = Extensions.getXMTREADER();

    /**
     * @deprecated use {@link SecurityProtocols} instead
     */
    @Deprecated 
    public static final int SSLv2 = SecurityProtocols.getSSLv2();
        
    /**
     * @deprecated use {@link SecurityProtocols} instead
     */
    @Deprecated 
    public static final int SSLv3 = SecurityProtocols.getSSLv3();

    /**
     * @deprecated use {@link SecurityProtocols} instead
     */
    @Deprecated 
    public static final int TLSv1 = SecurityProtocols.getTLSv1();
     
    /**
     * @deprecated use {@link SecurityProtocols} instead
     */
    @Deprecated 
    public static final int TLSv1_1 = SecurityProtocols.getTLSv11();

    /**
     * @deprecated use {@link SecurityProtocols} instead
     */
    @Deprecated 
    public static final int TLSv1_2 = SecurityProtocols.getTLSv12();    
}
