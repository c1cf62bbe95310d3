/*
 * Wraps a native node that owns an ordered list of children, and keeps a Java list of the children
 * passed in through it. Every mutating method first updates childList through a private on*
 * helper, then makes the matching native call while holding the global lock. Queries such as
 * getChild, getNumChildren and findChild go straight to the native side. Before teardown,
 * preMortenClean detaches every native child and disposes each one that reports itself disposable.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;

import java.util.ArrayList;

public class SoGroup extends SoNode
{
    public final SoSFBool boundingBoxIgnoring;

    /**
     * Holds the Java child objects handed to the mutating methods. Only getLocalChildIndex reads
     * it, and getChild and getNumChildren never consult it.
     */
    protected ArrayList<SoNode> childList = new ArrayList<>();
    
    /**
     * Matches by native resource handle rather than by Java reference, so any wrapper of the same
     * native node counts. Returns the first match's position, or -1 for null or no match, so with
     * duplicates only the earliest entry is changed.
     */
    private int getLocalChildIndex(SoNode child)
    {
        if(child == null) return -1;
        long handle = child.getNativeResourceHandle();
        int index = 0;
        for(SoNode node : childList){
            if(node.getNativeResourceHandle() == handle){
                return index;
            }
            index++;
        }
        
        return -1;
    }
    private void onRemoveAllChildren(){       
        childList.clear();
    }
    /**
     * Resolves the index by asking the native side for that child, so it must run before the
     * native removal or replacement; afterwards the index would name the next child or lie past
     * the end.
     */
    private void onRemoveChild(int index){
        onRemoveChild(getChild(index));
    }
    private void onRemoveChild(SoNode child)
    {
        int index = getLocalChildIndex(child);
        if(index >= 0){
            childList.remove(index);
        }
    }
    /**
     * The same ordering rule applies here: the native child at index is read before
     * replaceChildImpl changes it.
     */
    private void onReplaceChild(int index, SoNode newChild){
        onReplaceChild(getChild(index), newChild);
    }
    private void onReplaceChild(SoNode oldChild, SoNode newChild){
        int index = getLocalChildIndex(oldChild);
        if(index >= 0){
            childList.set(index, newChild);
        }
    }
    
    private void onAddChild(SoNode child){
        childList.add(child);
    }
    
    private void onInsertChild(SoNode child, int index){
        childList.add(child);
    }
    
    /**
     * Walks from the last child down to index 0, so removing child i never shifts the indices
     * still to be visited; with three children it removes 2, then 1, then 0. Each child is fetched
     * before its removal so it can still be disposed afterward.
     */
    @Override protected void preMortenClean(){
        for(int i=getNumChildren()-1;i>=0; i--){
            SoNode child = getChild(i);
            removeChild(i);
            if(child.isDisposable()){
                child.dispose();
            }
        }
        super.preMortenClean();
    }
    
    private static native int findChildImpl(long nativeResourceHandle, long child);
    private static native int getNumChildrenImpl(long nativeResourceHandle); 
    private static native void insertChildImpl(long nativeResourceHandle, long child, int index); 
    private static native long getChildImpl(long nativeResourceHandle, int index);
    private static native void replaceChildImpl1(long nativeResourceHandle, long oldChild, long newChild); 
    private static native void removeChildImpl1(long nativeResourceHandle, long child); 
    private static native void removeAllChildrenImpl(long nativeResourceHandle); 
    private static native void replaceChildImpl(long nativeResourceHandle, int index, long newChild); 
    private static native void removeChildImpl(long nativeResourceHandle, int index); 
    
    static native String getClassTypeId(); 
    private static native long ctorImpl1(int nUnits); 
    private static long ctorImpl1Sync(int nUnits){ ObjectManager.globalLock.lock(); try { return ctorImpl1(nUnits); } finally { ObjectManager.globalLock.unlock(); } } 
    private static native long ctorImpl(); 
    private static long ctorImplSync(){ ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } } 
    public SoGroup(){ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
    
    protected SoGroup(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle); 
        initializeFields();
        
        this.boundingBoxIgnoring = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "boundingBoxIgnoring"));
        
    }    
    
    
    
        /**
         * Creates the native group through the one-argument native constructor, passing nUnits
         * through unchanged.
         */
        public SoGroup(int nUnits) { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(nUnits)); }
    private static native void addChildImpl(long nativeResourceHandle, long child); 
    
    public void addChild(SoNode child)
	{
            onAddChild(child);
            // The local list is updated before the lock is taken, so that step runs without the
            // global lock held.
            acquireLock(ObjectManager.globalLock); try {addChildImpl(this.getNativeResourceHandle(),    child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle
		); } finally { releaseLock(ObjectManager.globalLock); }
	}
    
    public void removeAllChildren(){onRemoveAllChildren(); acquireLock(ObjectManager.globalLock); try {removeAllChildrenImpl(this.getNativeResourceHandle()); } finally { releaseLock(ObjectManager.globalLock); }}
    public void replaceChild(SoNode oldChild, SoNode newChild)
	{    
            onReplaceChild(oldChild, newChild);    
            acquireLock(ObjectManager.globalLock); try {replaceChildImpl1(this.getNativeResourceHandle(),    oldChild != null ? oldChild.getNativeResourceHandle() : Inventor.ZeroHandle,     newChild != null ? newChild.getNativeResourceHandle() : Inventor.ZeroHandle
		); } finally { releaseLock(ObjectManager.globalLock); }
	}
    /**
     * onRemoveChild(index) must stay ahead of removeChildImpl, because it reads the native child
     * at that index to find the local entry.
     */
    public void removeChild(int index)
	{
            onRemoveChild(index);
            acquireLock(ObjectManager.globalLock); try {removeChildImpl(this.getNativeResourceHandle(),    index
		); } finally { releaseLock(ObjectManager.globalLock); }
	}
    public void replaceChild(int index, SoNode newChild)
	{
            onReplaceChild(index, newChild);
            acquireLock(ObjectManager.globalLock); try {replaceChildImpl(this.getNativeResourceHandle(),    index,     newChild != null ? newChild.getNativeResourceHandle() : Inventor.ZeroHandle
		); } finally { releaseLock(ObjectManager.globalLock); }
	}
    public void removeChild(SoNode child)
	{
            onRemoveChild(child);
            acquireLock(ObjectManager.globalLock); try {removeChildImpl1(this.getNativeResourceHandle(),    child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle
		); } finally { releaseLock(ObjectManager.globalLock); }
	}
    /**
     * Gets the Java wrapper for the native child handle through ObjectManager, reading native
     * state rather than childList.
     */
    public SoNode getChild(int index)
	{
		acquireLock(ObjectManager.globalLock);try { return ObjectManager.getManagedObjectFor(SoNode.class, getChildImpl(this.getNativeResourceHandle(),     index
			)); } finally { releaseLock(ObjectManager.globalLock); }
	}
    public void insertChild(SoNode child, int newChildIndex)
	{
            onInsertChild(child, newChildIndex);
            acquireLock(ObjectManager.globalLock); try {insertChildImpl(this.getNativeResourceHandle(),    child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle,     newChildIndex
		); } finally { releaseLock(ObjectManager.globalLock); }
	}
    public int getNumChildren()
	{
		acquireLock(ObjectManager.globalLock);try { return getNumChildrenImpl(this.getNativeResourceHandle(
			)); } finally { releaseLock(ObjectManager.globalLock); }
	}
    /**
     * Returns whatever index the native search reports, and a null argument is searched as the
     * zero handle.
     */
    public int findChild(SoNode child)
	{
		acquireLock(ObjectManager.globalLock);try { return findChildImpl(this.getNativeResourceHandle(),     child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle
			); } finally { releaseLock(ObjectManager.globalLock); }
	}
    
}
