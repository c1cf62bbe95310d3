package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2f;

/**
<p>Class SoVRMLTextureCoordinate defines a set of 2D texture coordinates that are used to map textures to the subsequent set of faces.</p>

<p>Texture coordinates range from (0,0) to (1,1). The horizontal texture coordinate, called S, is specified first, followed by the vertical coordinate. T.</p>

<p>During rendering, if the current texture is not a default texture, the renderer uses the current textureCoordinate point as the current texture coordinate when a normal is specified. This is the same association used for materials, normals, and other attributes. If no SoVRMLTextureCoordinate node is supplied, the system implements the following default mapping techniques:
<ul>
<li> For polygons and quad meshes, the texture image is mapped such that its lower left corner is at the (0,0) texture coordinate of the object's (unit square) bounding box. Its upper right corner is set at the (1,1) texture coordinate. </li>
<li> For triangle strips and fans, the texture is repeatedly mapped so that one copy, with its lower left corner at (0,0), is mapped onto each triangle. </li>
</ul></p>

*/
public class SoVRMLTextureCoordinate extends SoVRMLNode {
/**Array of texture coordinates.*/
	public final SoMFVec2f               point;

	static native String getClassTypeId();

	/**
	 * Wraps an existing native handle; initializeFields runs before point is bound.
	 */
	protected SoVRMLTextureCoordinate(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		point = ObjectManager.<SoMFVec2f>getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "point"));
	}

	private static native long ctorImpl();

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLTextureCoordinate() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
