/*
 * Declares an abstract mesh base that adds no members to GeometryRefresher.
 */
package unnamed;

public abstract class AbstractMeshBase extends GeometryRefresher {
}
