// Stand-in for Firebase Realtime Database (not served here): one node of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final DatabaseReference parent;
    private final String key;
    private Object value;
    private final Map<String, DatabaseReference> children = new LinkedHashMap<>();
    private final List<ChildEventListener> listeners = new ArrayList<>();

    DatabaseReference(DatabaseReference parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public synchronized DatabaseReference child(String path) {
        DatabaseReference node = this;
        for (String part : path.split("/")) {
            DatabaseReference next = node.children.get(part);
            if (next == null) {
                next = new DatabaseReference(node, part);
                node.children.put(part, next);
            }
            node = next;
        }
        return node;
    }

    /** Stores the value and tells the parent's listeners that a child was added or changed. */
    public void setValue(Object newValue) {
        boolean added = value == null;
        value = newValue;
        if (parent != null) {
            for (ChildEventListener l : new ArrayList<>(parent.listeners)) {
                if (newValue == null) {
                    l.onChildRemoved(new DataSnapshot(key, null));
                } else if (added) {
                    l.onChildAdded(new DataSnapshot(key, newValue), null);
                } else {
                    l.onChildChanged(new DataSnapshot(key, newValue), null);
                }
            }
        }
    }

    /** Reports each child that holds a value now, then later changes. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        listeners.add(listener);
        for (DatabaseReference c : new ArrayList<>(children.values())) {
            if (c.value != null) {
                listener.onChildAdded(new DataSnapshot(c.key, c.value), null);
            }
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }
}
