/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: the base class of the persistent objects.
 */
package it.softeam.weblibrary.data;

import java.io.Serializable;

/**
 * Base of the entity classes and of the beans that forms fill (IBasicForm.toPojo).
 */
public class BasicPojo implements Serializable {

	private static final long serialVersionUID = 1L;
}
