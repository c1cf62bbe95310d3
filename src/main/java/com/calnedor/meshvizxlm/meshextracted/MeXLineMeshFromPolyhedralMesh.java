/*
 * Holds the line topology and geometry of an extracted line mesh and returns them through the
 * unstructured line mesh getters.
 */
package com.calnedor.meshvizxlm.meshextracted;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import unnamed.LineTopologyFromCells;

public class MeXLineMeshFromPolyhedralMesh implements
MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI>{
  /**
   * Public and typed as the concrete class, so code outside the setters can replace it without the
   * cast check.
   */
  public LineTopologyFromCells topology;
  public MeXGeometryI geometry;
  @Override
  public MeXLineTopologyExplicitI<MeXLineCell> getTopology() {
    return topology;
  }

  @Override
  public MeXGeometryI getGeometry() {
    return geometry;
  }

  /**
   * The cast means any topology that is not a LineTopologyFromCells throws ClassCastException,
   * while null passes through unchanged.
   */
  public void setTopology(MeXLineTopologyExplicitI<MeXLineCell> topology) {
    this.topology = (LineTopologyFromCells) topology;
  }

  public void setGeometry(MeXGeometryI geometry) {
    this.geometry = geometry;
  }

  /**
   * Applies the same cast as setTopology, so construction fails on other topology types.
   */
  public MeXLineMeshFromPolyhedralMesh(MeXLineTopologyExplicitI<MeXLineCell> topology, MeXGeometryI geometry) {
    this.topology = (LineTopologyFromCells) topology;
    this.geometry = geometry;
  }
}
