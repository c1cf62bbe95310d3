/*
 * Pairs a geometry with a timestamp and an optional owner. touch renews the stamp, but setGeometry
 * does not, so a geometry swap is only visible to stamp readers after touch.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

public class GeometryStamp {
	private MiGeometryI geometry;
	private long timeStamp;
	private LongMapper owner=null;

	public void setGeometry(MiGeometryI geometry) {
		this.geometry = geometry;
	}

	public MiGeometryI getGeometry() {
		return geometry;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public LongMapper getOwner() {
		return owner;
	}

	public GeometryStamp() {
		this.geometry = null;
		this.timeStamp = MxTimeStamp.getTimeStamp();
	}

	public void setOwner(LongMapper owner) {
		this.owner = owner;
	}

	public void touch() {
		timeStamp = MxTimeStamp.getTimeStamp();
	}
}
