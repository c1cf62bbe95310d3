/*
 * Defines an abstract explicit surface topology that combines the CellTopology cell handling with
 * the extracted surface topology interface. Its only code is a text dump that puts a header line
 * above the inherited description.
 */
package unnamed;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public abstract class AbstractSurfaceTopology<C extends MeXSurfaceCell> extends CellTopology<C> implements MeXSurfaceTopologyExplicitI<C> {

    @Override
    public String toString() {
        // The header text comes first, then a newline, then the parent class's full description.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(CoordinateCollector.decodeString(""));
        stringBuffer.append('\n');
        stringBuffer.append(super.toString());
        return stringBuffer.toString();
    }
}
