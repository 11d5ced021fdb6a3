/*
 * Supplies the traversal's neighbour step for linked nodes as one stateless shared instance,
 * returning a new list of origins in link order.
 */
package app.tree;

import graph.Traversal;
import model.LinkedNode;
import model.Node;

import java.util.ArrayList;

import collections.CollectionUtils;

public final class ChildrenFunction implements Traversal.Neighbors{
	public static final ChildrenFunction INSTANCE = new ChildrenFunction();
	// Maps each node linked from the given one to its origin.
	@Override
	public final Iterable getChildren(Object obj) {
		// The argument must be a LinkedNode; anything else fails here with a ClassCastException.
		Node element = (LinkedNode)obj;
		int mode=TreeSettings.MODE;		
		Iterable iterable = (Iterable) element.getLinkedNodes();
		// The size only sets initial capacity; the list still grows with each item added.
		ArrayList list= new  ArrayList<> (CollectionUtils.sizeOrDefault(iterable, 10));
		for (LinkedNode item : (Iterable<LinkedNode>) iterable) {
			list.add(item.getOrigin());
		} 
		return list;   
	}
}
