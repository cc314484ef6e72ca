/*
 * Lets a subclass pass itself, cast to T, to an Apply callback and return that callback's result.
 */
package com.ralnelio.hangtianeasygo.tmc.ui.model;

import com.ralnelio.hangtianeasygo.tmc.ui.listener.IolllInteFace;

import java.io.Serializable;

public class Model<T> implements Serializable {
    public T apply(IolllInteFace.Apply<T> callback) {
        return callback.youSelf((T) this);
    }
}
