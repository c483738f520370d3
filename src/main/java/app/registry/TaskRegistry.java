/*
 * On class initialization, wraps four RegistryTask objects with ApiClient.wrap, in the order 5, 2,
 * 3, 4. It keeps only the handles for tasks 2 and 3, as primaryHandle and secondaryHandle.
 */
package app.registry;

import api.ApiClient;

import handle.TaskHandle;

import store.StoreConstants;

import task.RegistryTask;

public abstract class TaskRegistry {
    public static final TaskHandle primaryHandle;
    public static final TaskHandle secondaryHandle;

    static {
        ApiClient.wrap(new RegistryTask(5));
        primaryHandle = ApiClient.wrap(new RegistryTask(2));
        secondaryHandle = ApiClient.wrap(new RegistryTask(3));
        int i = StoreConstants.value;
        ApiClient.wrap(new RegistryTask(4));
    }
}
