/*
 * Declares, without implementations, the path operations a view must provide: setting and reading
 * the head, appending by child index, node or path, push and pop, truncation, lookups of nodes and
 * indices by position or node class, fork search and copies.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.nodes.SoNode;

/**
 * One view of a path: SoPath.full or SoPath.regular.
 */
public interface SoGeneralPath
{
  void setHead(SoNode head);

  SoNode getHead();

  void append(int childIndex);

  void append(SoNode node);

  void append(SoPath toAppend);

  void push(int childIndex);

  void pop();

  SoNode getTail();

  SoNode getNode(int index);

  SoNode getNodeFromTail(int index);

  SoNode getNode(Class<?> nodeClass);

  int getIndex(int i);

  int getIndexFromTail(int i);

  int getIndex(Class<?> nodeClass);

  int getInstanceIndex(int i);

  int getInstanceIndexFromTail(int i);

  int getLength();

  void truncate(int newLength);

  boolean containsNode(SoNode node);

  boolean containsNode(Class<?> nodeClass);

  boolean containsPath(SoPath path);

  int findFork(SoPath path);

  SoPath copy(int index);

  SoPath copy(int first, int length);
}
