/*
 * Holds one shared instance of each generic entity operation (get, create, list, update and
 * delete) for the citizen operations to delegate to. The instances are created once when the class
 * is loaded and handed out by static getters, so every caller works with the same objects and
 * shares any state they hold.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectors.dynamics365bc.internal.operation.CreateEntityOperation;
import com.garletia.connectors.dynamics365bc.internal.operation.DeleteEntityOperation;
import com.garletia.connectors.dynamics365bc.internal.operation.GetEntityOperation;
import com.garletia.connectors.dynamics365bc.internal.operation.ListEntitiesOperation;
import com.garletia.connectors.dynamics365bc.internal.operation.UpdateEntityOperation;

public class SpecialistOperations {

    /**
     * Private so that the class is used only through its static members.
     */
    private SpecialistOperations() {
    }

    private static final GetEntityOperation getEntityOperation =
            new GetEntityOperation();
    private static final CreateEntityOperation createEntityOperation =
            new CreateEntityOperation();
    /**
     * The instance on which each list operation shown here calls listEntities.
     */
    private static final ListEntitiesOperation listEntitiesOperation =
            new ListEntitiesOperation();

    /**
     * The instance UpdateCustomerOperation uses to send its update.
     */
    private static final UpdateEntityOperation updateEntityOperation =
            new UpdateEntityOperation();

    private static final DeleteEntityOperation deleteEntityOperation =
            new DeleteEntityOperation();

    public static CreateEntityOperation getCreateEntityOperation() {
        return createEntityOperation;
    }

    public static ListEntitiesOperation getListEntitiesOperation() {
        return listEntitiesOperation;
    }

    public static UpdateEntityOperation getUpdateEntityOperation() {
        return updateEntityOperation;
    }

    public static DeleteEntityOperation getDeleteEntityOperation() {
        return deleteEntityOperation;
    }

    public static GetEntityOperation getGetEntityOperation(){
        return getEntityOperation;
    }

}
