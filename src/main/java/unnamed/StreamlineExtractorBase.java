/*
 * Holds the settings, the line list and the per-name data-set lists of streamline extraction, and
 * integrates one line at a time in integrate. Each setter also marks stepCache dirty, so cached
 * results are known to be out of date after any setting changes. integrate alternates isInside
 * with currentStepSize, nextTimeStamp and interpolateVelocity, and those reads refer to the point
 * last passed to isInside.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.calnedor.meshvizxlm.extractors.streamline.IntegrationDirection;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

/**
 * Integrates streamlines through a mesh with a second order Runge-Kutta scheme. Subclasses locate
 * points in their mesh (isInside), give the cell they last found (nextTimeStamp), its step length
 * (currentStepSize) and the velocity there (interpolateVelocity, into the given array or a new one).
 */
public abstract class StreamlineExtractorBase extends ExtractorBase {
	/**
	 * setLineCount grows or trims this list at its end and keeps the partitions already there.
	 */
	public List<MeshPartition> lines = new ArrayList<>();
	public StepCache stepCache = new StepCache();
	/**
	 * Scales the cell-based step length used by subclasses. It is 0.3 unless set.
	 */
	public double stepLengthFactor = 0.3;
	private IntegrationDirection direction = IntegrationDirection.FORWARD;
	private int maxStepNumber = 1000;
	private double maxLength = Double.MAX_VALUE;
	private double maxLifeTime = Double.MAX_VALUE;
	private double minSpeed = 0;
	private List<List<MeXScalardSetI>> scalarSetLists = new ArrayList<>();
	private List<String> scalarSetNames = new ArrayList<>();
	private List<List<MeXVec3dSetI>> vec3dSetLists = new ArrayList<>();
	private List<String> vec3dSetNames = new ArrayList<>();

	public abstract boolean isInside(double[] location, MiCellFilter cellFilter);

	public abstract long nextTimeStamp();

	public abstract double currentStepSize();

	public abstract double[] interpolateVelocity(MiDataSet vectorSet, double[] result);

	public void setIntegrationDirection(IntegrationDirection direction) {
		this.direction = direction;
		stepCache.markDirty();
	}

	public void setIntegrationStepLengthFactor(double factor) {
		stepLengthFactor = factor;
		stepCache.markDirty();
	}

	public void setIntegrationMaxStepNumber(int stepNumber) {
		maxStepNumber = stepNumber;
		stepCache.markDirty();
	}

	public void setMaxLength(double maxLength) {
		this.maxLength = maxLength;
		stepCache.markDirty();
	}

	public void setMaxLifeTime(double maxLifeTime) {
		this.maxLifeTime = maxLifeTime;
		stepCache.markDirty();
	}

	public void setMinSpeed(double minSpeed) {
		this.minSpeed = minSpeed;
		stepCache.markDirty();
	}

	public void setLineCount(int count) {
		while (lines.size() < count)
			lines.add(new MeshPartition());
		while (lines.size() > count)
			lines.remove(lines.size() - 1);
	}

	public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getLines() {
		// Read-only view of this same list, typed as the library's line mesh interface.
		return Collections.unmodifiableList(lines);
	}

	public List<MeXScalardSetI> scalarSetsFor(String name) {
		// The lookup by name is linear. An unknown name adds an empty list, so the same name
		// always gets the same list back.
		int i = scalarSetNames.indexOf(name);
		if (i == -1) {
			scalarSetNames.add(name);
			scalarSetLists.add(new ArrayList<>());
			i = scalarSetNames.size() - 1;
		}
		return scalarSetLists.get(i);
	}

	/**
	 * Same lookup as scalarSetsFor, over the separate vector lists.
	 */
	public List<MeXVec3dSetI> vec3dSetsFor(String name) {
		int i = vec3dSetNames.indexOf(name);
		if (i == -1) {
			vec3dSetNames.add(name);
			vec3dSetLists.add(new ArrayList<>());
			i = vec3dSetNames.size() - 1;
		}
		return vec3dSetLists.get(i);
	}

	private static double[] unit(double[] v) {
		double norm = v == null ? 0 : Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
		// Returns the unit direction with the original length in slot 3, or null for a null or
		// zero vector. For example, (3, 0, 4) gives (0.6, 0, 0.8, 5).
		return norm == 0 ? null : new double[] {v[0] / norm, v[1] / norm, v[2] / norm, norm};
	}

	/**
	 * Integrates one line from the seed point and stores its points in the partition.
	 */
	public void integrate(MeshPartition line, MiDataSet vectorSet, MiCellFilter filter, double[] seed) {
		line.start(seed);
		// Backward integration flips the sign of every displacement but leaves the velocity lookup
		// unchanged.
		double sign = direction == IntegrationDirection.BACKWARD ? -1 : 1;
		double[] point = seed.clone();
		// A seed for which isInside fails leaves the line empty after start.
		if (!isInside(point, filter))
			return;
		double length = 0, time = 0;
		for (int step = 0;; step++) {
			double h = currentStepSize();
			// Each accepted point is recorded before the stop tests, so the point where the line
			// ends is kept.
			line.addPoint(point, nextTimeStamp(), h);
			double[] k1 = unit(interpolateVelocity(vectorSet, null));
			// Stops on a missing or zero velocity, on a speed at or below minSpeed, or at the
			// step, length or lifetime limits. With maxStepNumber 1000, a line holds at most 1001
			// points.
			if (k1 == null || k1[3] <= minSpeed || step >= maxStepNumber || length >= maxLength || time >= maxLifeTime)
				return;
			// Midpoint of the second order scheme: half a step along the unit direction at the
			// current point.
			double[] middle = {point[0] + sign * h / 2 * k1[0], point[1] + sign * h / 2 * k1[1], point[2] + sign * h / 2 * k1[2]};
			// The midpoint must be located, since the next velocity lookup is taken there.
			if (!isInside(middle, filter))
				return;
			double[] k2 = unit(interpolateVelocity(vectorSet, null));
			if (k2 == null)
				return;
			// The full step uses the midpoint direction, as in the midpoint Runge-Kutta method.
			double[] next = {point[0] + sign * h * k2[0], point[1] + sign * h * k2[1], point[2] + sign * h * k2[2]};
			// A step that leaves the mesh ends the line without adding the outside point.
			if (!isInside(next, filter))
				return;
			length += h;
			// Time grows by step length over midpoint speed, so h 0.6 at speed 2 adds 0.3, while
			// length grows by h alone.
			time += h / k2[3];
			point = next;
		}
	}
}
