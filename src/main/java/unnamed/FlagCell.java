/*
 * Volume cell that can count the true entries in a list of flags.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;

import java.util.ArrayList;

public interface FlagCell extends MiVolumeCell
{
    int countTrue(ArrayList<Boolean> flagList);
}
