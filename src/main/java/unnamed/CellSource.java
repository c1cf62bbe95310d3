package unnamed;

/**
 * Source of cells addressed by i, j, k indices.
 */
public interface CellSource 
{
    public void setConsumer(CellConsumer consumer);
    
    /** Gets the bounding box of the given cell */
    public BoundingBox2 getCell(int iElem, int jElem, int kElem);
    
    /** Tests if the cell contains the given point. */
    public boolean containsPoint(double[] coord, int iElem , int jElem, int kElem);
}
