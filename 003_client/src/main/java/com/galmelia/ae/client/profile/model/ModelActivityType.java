/*
 * Labels for ActivityType: the empty value plus trade, service and craft, each tied to its bundle
 * key and held in one shared instance.
 */
package com.galmelia.ae.client.profile.model;

import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;

/**
 * The labels of the activity types.
 */
public class ModelActivityType extends AbstractModel<ActivityType> {

    /**
     * Created eagerly when the class loads; the public constructor still allows separate
     * instances.
     */
    private static ModelActivityType modelType = new ModelActivityType();

    public static ModelActivityType getInstance() {
        return modelType;
    }

    public ModelActivityType() {
        super(ActivityType.EMPTY, new ModelType<ActivityType>(ActivityType.TRADE, "activity.trade"),
                new ModelType<ActivityType>(ActivityType.SERVICE, "activity.service"),
                new ModelType<ActivityType>(ActivityType.CRAFT, "activity.craft"));
    }
}
