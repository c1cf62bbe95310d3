/*
 * Wraps a native scene-graph path in a Java object, and each path operation forwards to a native
 * helper with this path's native handle as the first argument. There are three private views,
 * full, regular and nodekit, and each owns its own native helper. They share the InnerPath
 * forwarding for head, tail, length, truncation, containment, forks and copies. The first two
 * views add class-based lookups and index and instance queries, while nodekit adds base-kit
 * operations. All of SoPath's own public path methods delegate to the regular view. Construction,
 * name lookup and native equality run under ObjectManager.globalLock.
 */
package com.calnedor.inventor;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.misc.SoBase;
import com.calnedor.inventor.nodekits.SoBaseKit;
import com.calnedor.inventor.nodes.SoNode;

/**
 * The three public view fields at the bottom are initialized after the superclass constructor
 * returns and before any constructor body runs, so a constructor body such as SoPath(SoNode) can
 * already use regular.
 */
public class SoPath extends SoBase {

    /**
     * Shared forwarding layer: each method gets the subclass's helper through getNativPath and
     * passes SoPath.this's native handle, so all three views act on the same native path, each
     * through its own helper type. Node or path results come back as native pointers and are
     * turned into Java objects with ObjectManager.getManagedObjectFor.
     */
    private abstract class InnerPath {


        /**
         * Each view returns the helper created in its instance initializer, so this is non-null
         * once the view exists.
         */
        abstract SoPathDotInnerPath getNativPath();


        /**
         * The argument's handle is read in Java before the native call, so a null head throws
         * NullPointerException without reaching native code.
         */
        public void setHead(SoNode head) {
            getNativPath().setHead(SoPath.this.getNativeResourceHandle(),
                                   head.getNativeResourceHandle());
        }


        public SoNode getHead() {

            return ObjectManager.getManagedObjectFor(SoNode.class,
                                                     getNativPath().getHead(SoPath.this.getNativeResourceHandle()));
        }


        public void append(SoPath toAppend)
        {
            getNativPath().appendPath(SoPath.this.getNativeResourceHandle(),
                                   toAppend.getNativeResourceHandle());
        }


        public void pop()  {
            getNativPath().pop(SoPath.this.getNativeResourceHandle());
        }

        public int getLength()  {
            return getNativPath().getLength(SoPath.this.getNativeResourceHandle());
        }

        public void truncate(int newLength)  {
            getNativPath().truncate(SoPath.this.getNativeResourceHandle(),
                                 newLength);
        }

        public boolean 	containsPath(SoPath path)  {
            return getNativPath().containsPath(SoPath.this.getNativeResourceHandle(),
                                        path.getNativeResourceHandle());
        }

        public int	findFork(SoPath path)  {
            return getNativPath().findFork(SoPath.this.getNativeResourceHandle(),
                                    path.getNativeResourceHandle());
        }

        public SoNode getTail()  {
            return ObjectManager.getManagedObjectFor(SoNode.class,
                    getNativPath().getTail(SoPath.this.getNativeResourceHandle()));
        }

        public SoNode getNode(int index)  {
            return ObjectManager.getManagedObjectFor(SoNode.class,
                    getNativPath().getNode(SoPath.this.getNativeResourceHandle(),
                                       index));
        }

        public SoNode getNodeFromTail(int index)  {
            return ObjectManager.getManagedObjectFor(SoNode.class,
                    getNativPath().getNodeFromTail(SoPath.this.getNativeResourceHandle(),
                                              index));
        }

        /**
         * Passes 0 as the length argument, so copy(), copy(0) and copy(0, 0) all make the same
         * native call.
         */
        public SoPath copy( int index)  {
            return ObjectManager.getManagedObjectFor(SoPath.class,
                    getNativPath().copy(SoPath.this.getNativeResourceHandle(),
                                   index,0));
        }

        public SoPath copy( int first,
                                        int length)  {
            return ObjectManager.getManagedObjectFor(SoPath.class,
                    getNativPath().copy(SoPath.this.getNativeResourceHandle(),
                                   first, length));
        }


    }

    /**
     * Offers the same method set as regularPath, but every call goes through its own
     * SoPathDotFullPath helper instead.
     */
    private class fullPath extends InnerPath implements SoGeneralPath
    {

        private SoPathDotFullPath m_nativPath;

        {
        // Runs while SoPath's field initializers run, so each SoPath gets exactly one helper of
        // each kind.
        m_nativPath = new SoPathDotFullPath();
        }

        @Override
        SoPathDotInnerPath getNativPath() {
            return m_nativPath;
        }

        public boolean containsNode( Class nodeClass)
            throws IllegalArgumentException {

            // Rejects any class outside the SoNode hierarchy before any native call. For example,
            // String.class throws IllegalArgumentException while a SoNode subclass passes, and a
            // null nodeClass throws NullPointerException from isAssignableFrom. The class then
            // reaches native code as its fully qualified name from getName().
            if (!SoNode.class.isAssignableFrom(nodeClass)) {
                throw new IllegalArgumentException("argument class must inherit from SoNode");
            }

            return m_nativPath.containsNodeClass(SoPath.this.getNativeResourceHandle(),
                    nodeClass.getName());
        }


        public SoNode getNode( Class nodeClass)
            throws IllegalArgumentException {

            if (!SoNode.class.isAssignableFrom(nodeClass)) {
                throw new IllegalArgumentException("argument class must inherit from SoNode");
            }

            return ObjectManager.getManagedObjectFor(SoNode.class,
                    m_nativPath.
                            getNodeClass(SoPath.this.getNativeResourceHandle(),
                                    nodeClass.getName()));


        }


        public int 	getIndex( Class nodeClass)
            throws IllegalArgumentException {

            if (!SoNode.class.isAssignableFrom(nodeClass)) {
                throw new IllegalArgumentException("argument class must inherit from SoNode");
            }

            return m_nativPath.getIndexClass(SoPath.this.getNativeResourceHandle(),
                    nodeClass.getName());
        }


        /**
         * childIndex is forwarded unchanged; this int overload calls native append, while the
         * SoNode overload below calls appendNode.
         */
        public void append( int childIndex) {
            m_nativPath.append(SoPath.this.getNativeResourceHandle(),
                    childIndex);
        }


        public void append( SoNode node) {
            m_nativPath.appendNode(SoPath.this.getNativeResourceHandle(),
                    node.getNativeResourceHandle());
        }


        public void push( int childIndex) {
            m_nativPath.push(SoPath.this.getNativeResourceHandle(),
                    childIndex);

        }


        /**
         * Differs from getIndex(Class): this overload takes a position along the path and calls
         * native getIndex, not getIndexClass.
         */
        public int getIndex( int i) {
            return m_nativPath.getIndex(SoPath.this.getNativeResourceHandle(),
                    i);
        }


        public int getIndexFromTail( int i) {
            return m_nativPath.getIndexFromTail(SoPath.this.getNativeResourceHandle(),
                    i);
        }


        public boolean containsNode( SoNode node) {
            return m_nativPath.containsNode(SoPath.this.getNativeResourceHandle(),
                    node.getNativeResourceHandle());
        }


        public int 	getInstanceIndex( int i) {
            return m_nativPath.getInstanceIndex(SoPath.this.getNativeResourceHandle(),
                    i);
        }


        public int 	getInstanceIndexFromTail( int i) {
            return m_nativPath.getInstanceIndexFromTail(SoPath.this.getNativeResourceHandle(),
                    i);
        }

    }

    /**
     * All public SoPath path methods delegate to this view; it mirrors fullPath method for method,
     * backed by a SoPathDotRegularPath helper.
     */
    private class regularPath extends InnerPath implements SoGeneralPath
    {
        private SoPathDotRegularPath m_nativPath;

        {
            m_nativPath = new SoPathDotRegularPath();
        }

        @Override
        SoPathDotInnerPath getNativPath() {
            return m_nativPath;
        }

        public boolean containsNode( Class nodeClass)
                throws IllegalArgumentException {

            if (!SoNode.class.isAssignableFrom(nodeClass)) {
                throw new IllegalArgumentException("argument class must inherit from SoNode");
            }

            return m_nativPath.containsNodeClass(SoPath.this.getNativeResourceHandle(),
                    nodeClass.getName());
        }


        public SoNode getNode( Class nodeClass)
                throws IllegalArgumentException {

            if (!SoNode.class.isAssignableFrom(nodeClass)) {
                throw new IllegalArgumentException("argument class must inherit from SoNode");
            }

            return ObjectManager.getManagedObjectFor(SoNode.class,
                    m_nativPath.getNodeClass(SoPath.this.getNativeResourceHandle(),
                            nodeClass.getName()));
        }


        public int 	getIndex( Class nodeClass)
                throws IllegalArgumentException {

            if (!SoNode.class.isAssignableFrom(nodeClass)) {
                throw new IllegalArgumentException("argument class must inherit from SoNode");
            }

            return m_nativPath.getIndexClass(SoPath.this.getNativeResourceHandle(),
                    nodeClass.getName());
        }


        public void append( int childIndex) {
            m_nativPath.append(SoPath.this.getNativeResourceHandle(),
                    childIndex);
        }


        public void append( SoNode node) {
            m_nativPath.appendNode(SoPath.this.getNativeResourceHandle(),
                    node.getNativeResourceHandle());
        }


        public void push( int childIndex) {
            m_nativPath.push(SoPath.this.getNativeResourceHandle(),
                    childIndex);
        }


        public int getIndex( int i) {
            return m_nativPath.getIndex(SoPath.this.getNativeResourceHandle(),
                    i);
        }


        public int getIndexFromTail( int i) {
            return m_nativPath.getIndexFromTail(SoPath.this.getNativeResourceHandle(),
                    i);
        }


        public boolean containsNode( SoNode node) {
            return m_nativPath.containsNode(SoPath.this.getNativeResourceHandle(),
                    node.getNativeResourceHandle());
        }


        public int 	getInstanceIndex( int i) {
            return m_nativPath.getInstanceIndex(SoPath.this.getNativeResourceHandle(),
                    i);
        }


        public int 	getInstanceIndexFromTail( int i) {
            return m_nativPath.getInstanceIndexFromTail(SoPath.this.getNativeResourceHandle(),
                    i);
        }

    }

    /**
     * Adds only base-kit append and containment on top of the shared InnerPath operations, using
     * its own SoPathDotNodekitPath helper.
     */
    private class nodekitPath extends InnerPath implements SoNodekitPath
    {
        private SoPathDotNodekitPath m_nativPath;

        {
            m_nativPath = new SoPathDotNodekitPath();
        }

        @Override
        SoPathDotInnerPath getNativPath() {
            return m_nativPath;
        }


        /**
         * Goes through appendBaseKit rather than appendNode, so kits appended here use the
         * kit-specific native call.
         */
        public void append( SoBaseKit kit) {
            m_nativPath.appendBaseKit(SoPath.this.getNativeResourceHandle(),
                    kit.getNativeResourceHandle());
        }

        public boolean containsNode(SoBaseKit node) {
            return m_nativPath.containsBaseKit(SoPath.this.getNativeResourceHandle(),
                    node.getNativeResourceHandle());
        }
    }

    /**
     * Returns false; instead, the native object is created by constructorSync in SoPath(int) and
     * handed to super as a pointer.
     */
    protected boolean nativeConstructorInSoBase() {
        return false;
    }

    /**
     * Takes an already obtained native pointer; all public constructors reach it through
     * SoPath(int).
     */
    protected SoPath(ConstructorCommand ctorMode,
                     long nativePtr) {
        super(ctorMode, nativePtr);
    }


    /**
     * Delegates to SoPath(int) with 0, so the native path is created with numNodes 0.
     */
    public SoPath() {
        this(0);
    }

    /**
     * Order matters: this(0) creates the native path, the field initializers create the views, and
     * only then does setHead run on regular. A null node therefore throws NullPointerException
     * after the native path already exists.
     */
    public SoPath(SoNode node) {
        this(0);
        regular.setHead(node);
    }

    public SoPath(int numNodes) {
        this(ConstructorCommand.CreateInstance, constructorSync(numNodes));
    }

    protected static native long constructor(int numNodes);
    /**
     * Holds the global lock only around the native constructor, and finally releases it even if
     * that call throws.
     */
    protected static long constructorSync(int numNodes)
    {
        ObjectManager.globalLock.lock();
        try
        {
            return SoPath.constructor(numNodes);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The lock spans both the native lookup and the wrapping of its pointer, so no other locked
     * operation can run between them.
     */
    public static SoPath getByName(String name) {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoPath.class, getByNameNativ(name));

        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected static native long getByNameNativ(String name);

    /**
     * Unlike getByName, native code builds the SoPath array itself, with no getManagedObjectFor
     * step in Java.
     */
    public static SoPath[] getAllByName(String name) {
        ObjectManager.globalLock.lock();
        try {
            return getAllByNameImpl(name);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native SoPath[] getAllByNameImpl(String name);

    /**
     * Returns false for null or for any object that is not an instance of this object's runtime
     * class; an instance of a subclass of that class passes the isInstance check.
     */
    public boolean equals(Object A) {

        if (null == A) {
            return false;
        }

        if (true != this.getClass().isInstance(A)) {
            return false;
        }

        SoPath B = (SoPath) A;

        // Same handle means same path; otherwise let the native side compare them
        if (this.getNativeResourceHandle()==B.getNativeResourceHandle())
        {
            return true;
        }
        // The lock is taken only for the native comparison, after the Java-side checks have
        // passed.
        ObjectManager.globalLock.lock();
        try {
            return this.equalsNativ(this.getNativeResourceHandle(), B.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected native boolean equalsNativ(long A, long B);

    //*******************************SOGENERALPATH****************************************

    /**
     * Sets the initial node of the path.
     */
    public void setHead( SoNode head)
    { regular.setHead(head); }

    /**
     * Appends a child of the last node of the path, given by its index.
     */
    public void append( int childIndex)
    { regular.append(childIndex); }

    /**
     * Appends a node to the path.
     */
    public void append( SoNode node)
    { regular.append(node); }

    /**
     * Appends a path to the path.
     */
    public void append( SoPath toAppend)
    { regular.append(toAppend); }

    /**
     * Pushes a child index onto the path.
     */
    public void push( int childIndex)
    { regular.push(childIndex); }

    /**
     * Removes the tail of the path.
     */
    public void pop()
    { regular.pop(); }

    /**
     * Gets the node at the head of the path.
     */
    public SoNode getHead()
    { return regular.getHead(); }

    /**
     * Gets the node at the tail of the path.
     */
    public SoNode getTail()
    { return regular.getTail(); }

    /**
     * Returns the i'th node along the path, counting from the head of the
     * path.
     */
    public SoNode getNode(int i)
    { return regular.getNode(i); }

    /**
     * Gets the node that is i levels before the end of the path.
     */
    public SoNode getNodeFromTail(int i)
    { return regular.getNodeFromTail(i); }

    /**
     * Returns the child index of the i'th node along the path.
     */
    public int getIndex(int i)
    { return regular.getIndex(i); }

    /**
     * Returns the child index of the node that is i levels before the end of the path.
     */
    public int getIndexFromTail(int i)
    { return regular.getIndexFromTail(i); }

    /**
     * Returns the number of nodes in the path.
     */
    public int getLength()
    { return regular.getLength(); }

    /**
     * Shortens the path to newLength.
     */
    public void truncate(int newLength)
    { regular.truncate(newLength); }

    /**
     * Returns TRUE if the path contains 'node' anywhere along its length.
     */
    public boolean containsNode( SoNode node)
    { return regular.containsNode(node); }

    /**
     * Returns TRUE if the path contains 'path'.
     */
    public boolean containsPath(SoPath path)
    { return regular.containsPath(path); }

    /**
     * Finds the fork of this path with 'path'.
     */
    public int findFork(SoPath path)
    { return regular.findFork(path); }


    /**
     * Returns a copy of the path.
     */
    public SoPath copy()
    { return regular.copy(0); }

    /**
     * Copies starting at node index i, with 0 sent as the length.
     */
    public SoPath copy(int i)
    { return regular.copy(i); }

    public SoPath copy(int i,
                       int length)
    { return regular.copy(i, length); }


    /**
     * Static form of equals: a null op1 throws NullPointerException, while a null op2 yields
     * false.
     */
    public static boolean  opeq(SoPath op1, SoPath op2) {
        return op1.equals(op2);
    }

    /**
     * These views are public and not final, and each SoPath delegating method reads regular on
     * every call, so it acts on whatever object that field currently holds.
     */
    public SoGeneralPath full = new fullPath();
    public SoGeneralPath regular = new regularPath();
    public SoNodekitPath nodekit = new nodekitPath();
}
