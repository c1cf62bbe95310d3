/*
 * Contract for a path of nodes grown from a head by appending node kits or paths, shortened by pop
 * or truncate, and queried by level, from the tail, or against another path.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.nodekits.SoBaseKit;

public interface SoNodekitPath 
{ 
  void setHead(com.calnedor.inventor.nodes.SoNode node);
  com.calnedor.inventor.nodes.SoNode getHead();
  
  public void append(SoBaseKit kit);
  
  public void append(SoPath ptr);
  
  public void pop();
  
  public com.calnedor.inventor.nodes.SoNode getTail();
  
  public com.calnedor.inventor.nodes.SoNode getNode(int level);
  
  public com.calnedor.inventor.nodes.SoNode getNodeFromTail(int fromTail);
  
  public int getLength();
  
  public void truncate(int level);
  
  public boolean containsNode(SoBaseKit node); 
 
  public boolean containsPath(SoPath path); 
  
  public int findFork(SoPath path);

}
