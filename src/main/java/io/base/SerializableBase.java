/*
 * Empty abstract base whose only effect is to make its subclasses Serializable.
 */
package io.base;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable
{
}
