/*
 * Builds two static tables that turn ServiceError and ConfirmedServiceError ordinals into case
 * numbers. Listed constants get 1, 2, 3 and so on in listing order, and any unlisted constant
 * reads 0. Each table is sized by values().length, so every ordinal is in range. Each assignment
 * is wrapped so that an unresolvable constant leaves its slot at 0 without stopping class
 * initialization.
 */
package amr.dlms;

public abstract class ServiceErrorSwitchMaps {
    /**
     * The initializer allocates this table before the static block runs; the ConfirmedServiceError
     * table is allocated inside the block.
     */
    public static final int[] $SwitchMap$amr$dlms$ServiceError = new int[ServiceError.values().length];
    public static final int[] $SwitchMap$amr$dlms$ConfirmedServiceError;

    static {
        try {
            // ServiceError gets 10 numbers, from 1 for APPLICATION_REFERENCE to 10 for
            // OTHER_ERROR, whatever order the enum declares them in.
            $SwitchMap$amr$dlms$ServiceError[ServiceError.APPLICATION_REFERENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$ServiceError[ServiceError.HARDWARE_RESOURCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$ServiceError[ServiceError.VDE_STATE_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$ServiceError[ServiceError.SERVICE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$ServiceError[ServiceError.DEFINITION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$ServiceError[ServiceError.ACCESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$ServiceError[ServiceError.INITIATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$ServiceError[ServiceError.LOAD_DATASET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$ServiceError[ServiceError.TASK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$ServiceError[ServiceError.OTHER_ERROR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Numbering restarts at 1 in this separate table, and its three listed constants get 1 to
        // 3.
        $SwitchMap$amr$dlms$ConfirmedServiceError = new int[ConfirmedServiceError.values().length];
        try {
            $SwitchMap$amr$dlms$ConfirmedServiceError[ConfirmedServiceError.INITIATE_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$ConfirmedServiceError[ConfirmedServiceError.READ.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$ConfirmedServiceError[ConfirmedServiceError.WRITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
