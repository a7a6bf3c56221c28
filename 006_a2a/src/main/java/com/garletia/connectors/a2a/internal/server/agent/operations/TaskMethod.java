/*
 * Maps JSON-RPC method names to executor factories. Each constant carries its wire name and a
 * supported flag, and creates the matching TaskExecutor from a TaskContext. validate checks a
 * name, and fromName resolves it to a constant.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import com.garletia.connectors.a2a.internal.server.agent.TaskContext;

import java.util.Arrays;

public enum TaskMethod {
    MESSAGE_SEND("message/send", true) {
        @Override
        public TaskExecutor fetchTask(TaskContext taskContext) {
            return new SendMessageExecutor(taskContext, true);
        }
    },

    /**
     * tasks/send uses the same executor as message/send, but with history recording disabled.
     */
    TASKS_SEND("tasks/send", true) {
        @Override
        public TaskExecutor fetchTask(TaskContext taskContext) {
            return new SendMessageExecutor(taskContext, false); // Does not support history
        }
    },

    TASKS_GET("tasks/get", true) {
        @Override
        public TaskExecutor fetchTask(TaskContext taskContext) {
            return new GetTaskExecutor(taskContext);
        }
    };

    private final String name;
    private final boolean isSupported;

    public abstract TaskExecutor fetchTask(TaskContext taskContext);

    TaskMethod(String name, boolean isSupported) {
        this.name = name;
        this.isSupported = isSupported;
    }

    /**
     * Scans the constants in order and returns null for an unknown name. A null name throws
     * NullPointerException, because equals is called on it; validate rejects null and empty names
     * first.
     */
    public static TaskMethod fromName(String methodName) {
        return Arrays.stream(values())
                .filter(method -> methodName.equals(method.name))
                .findFirst()
                .orElse(null);
    }

    /**
     * Returns true only when the name matches and the constant is marked supported. All three
     * constants pass true, so any known name currently validates.
     */
    public static boolean validate(String methodName) {
        if (methodName == null || methodName.isEmpty()) {
            return false;
        }
        return Arrays.stream(values())
                .anyMatch(method -> method.name.equals(methodName) && method.isSupported);
    }
}
