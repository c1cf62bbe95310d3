package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.Map;

/**
 * Collects the edges crossed by an isosurface and builds the cut vertices
 * and data by interpolating along those edges.
 */
public class ScalarIsoCutter
		extends EdgeIndexMap<MutableDouble> {
	private MutableDouble currentSegment;

	private MiGeometryI geometry;

	public ScalarIsoCutter(MiGeometryI geometry) {
		super();
		this.geometry = geometry;
		this.currentSegment = null;
	}

	/**
	 * If an endpoint equals isoValue exactly, the edge collapses onto that node, so every edge
	 * meeting there yields the same endpoints. A fraction is set only for true crossings.
	 */
	@Override
	public long computeId(
			HexahedronTopologyBase cell,
			int c1,
			int c2,
			double[] values,
			double isoValue) {

		final HexahedronCell2 nodeCell = (HexahedronCell2) cell;
		long node1 = nodeCell.getNode(c1);
		long node2 = nodeCell.getNode(c2);
		double v1 = values[c1];
		double v2 = values[c2];

		boolean edgeGeneratesNode = false;

		if (v1 == isoValue) {

			node2 = node1;
			edgeGeneratesNode = true;

		} else if (v2 == isoValue) {

			node1 = node2;
			edgeGeneratesNode = true;
		}

		currentSegment.set(node1, node2);

		final boolean hasCrossing = assignId(currentSegment);
		// The id is read before currentSegment may be replaced.
		final long id = currentSegment.getPosition();

		if (hasCrossing) {

			if (!edgeGeneratesNode) {

				/*
				 * Linear interpolation ratio, taken from the endpoint with
				 * the lower node id so it does not depend on the edge's
				 * orientation.
				 */
				if (node1 > node2) {
					final double tmp = v1;
					v1 = v2;
					v2 = tmp;
				}

				// For example, values 2 and 6 with iso 3 give (2 - 3) / (2 - 6) = 0.25.
				currentSegment.setValue(((v1 - isoValue) / (v1 - v2)));

			}

			// Replaced only after a complete crossing, so later setEndpoints calls never change a
			// finished edge.
			currentSegment = new MutableDouble();
		}

		return id;
	}

	@Override
	public <DataT, DataSet extends MiDataSetI> void extractData(
			DataSetAdapter<DataT, DataSet> dataSource, SizedDataSet<DataT> sink) {

		if (!edgeIds.isEmpty()) {

			/*
			 * Values are interpolated from the nodes of the volume mesh
			 */
			assert dataSource.getBinding() == DataBinding.PER_NODE;

			// The sink is zeroed because each interpolated value is built from two setWeighted
			// calls.
			sink.setSize(edgeIds.size());
			((CachedDataSet) sink).fillValues(0);

			for (MutableDouble pair : edgeIds.keySet()) {
				long p1 = pair.getNode(0);
				long p2 = pair.getNode(1);

				final long sinkId = pair.getPosition();

				/*
				 * Either p1 == p2, meaning they are collapsed and we can just
				 * copy one of them, or we interpolate the values between p1 and
				 * p2.
				 */

				if (p1 == p2) {

					final DataT v = dataSource.getValue(p1);
					sink.set(sinkId, v);

				} else {

					final double bias = pair.getValue();
					final DataT v1 = dataSource.getValue(p1);
					// The weights match the vertex position in finish. For example, bias 0.25
					// gives 0.75 of p1 plus 0.25 of p2.
					sink.setWeighted(sinkId, v1, (1 - bias));
					final DataT v2 = dataSource.getValue(p2);
					sink.setWeighted(sinkId, v2, bias);
				}
			}
		}
	}

	@Override
	public void resetCapacity(int capacity) {

		super.resetCapacity(capacity);

		this.currentSegment = new MutableDouble();
	}

	@Override
	public void finish() {

		// With no cut edges, no vertex map is built.
		if (edgeIds.isEmpty()) {
			super.reset();
			return;
		}

		initialize(edgeIds.size());

		/*
		 * Create a vertex for each cut edge, interpolated between its
		 * endpoint positions.
		 */
		for (Map.Entry<MutableDouble, Integer> entry : edgeIds.entrySet()) {
			MutableDouble pair = entry.getKey();

			final long node1 = pair.getNode(0);
			final long node2 = pair.getNode(1);

			final double[] coord1 = geometry.getCoord(node1);

			if (node1 == node2) {

				this.setPoint(entry.getValue(),
						coord1[0],
						coord1[1],
						coord1[2]);
			}

			else {

				final double[] coord2 = geometry.getCoord(node2);
				final double deltax = coord1[0] - coord2[0];
				final double deltay = coord1[1] - coord2[1];
				final double deltaz = coord1[2] - coord2[2];

				final double bias = pair.getValue();

				this.setPoint(entry.getValue(),
						coord1[0] - bias * deltax,
						coord1[1] - bias * deltay,
						coord1[2] - bias * deltaz);
			}
		}

		refresh();
	}

	/**
	 * Recomputes each edge's crossing fraction for the given iso value.
	 * 
	 * @param isoValue the iso value
	 * @param dataS the node values
	 */
	public void interpolateEdges(double isoValue, MiScalardSetI dataS) {

		// Recomputes fractions for a new iso value without walking the cells again.
		for (MutableDouble pair : edgeIds.keySet()) {

			final double v1 = dataS.get(pair.getNode(0));
			final double v2 = dataS.get(pair.getNode(1));

			pair.setValue(((v1 - isoValue) / (v1 - v2)));
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// assignCrossingId needs resetCapacity to have run after onStart, since currentSegment is
		// null until then.
		this.currentSegment = null;
	}
}
