/*
 * Builds two static tables that turn ExceptionServiceError and StateError ordinals into case
 * numbers in listing order. Any unlisted constant reads 0, as does any constant that cannot be
 * resolved at run time.
 */
package amr.dlms;

import amr.dlms.enums.ExceptionServiceError;
import amr.dlms.enums.StateError;

public abstract class StateErrorSwitchMaps {
    public static final int[] $SwitchMap$amr$dlms$enums$ExceptionServiceError = new int[ExceptionServiceError.values().length];
    public static final int[] $SwitchMap$amr$dlms$enums$StateError;

    static {
        try {
            // ExceptionServiceError.OTHER_REASON gets 3; it is a different constant from
            // ErrorCode.OTHER_REASON, whose number is kept in another table.
            $SwitchMap$amr$dlms$enums$ExceptionServiceError[ExceptionServiceError.OPERATION_NOT_POSSIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ExceptionServiceError[ExceptionServiceError.SERVICE_NOT_SUPPORTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ExceptionServiceError[ExceptionServiceError.OTHER_REASON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This table is allocated after the first one is filled and before its two entries are
        // written.
        $SwitchMap$amr$dlms$enums$StateError = new int[StateError.values().length];
        try {
            $SwitchMap$amr$dlms$enums$StateError[StateError.SERVICE_NOT_ALLOWED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$StateError[StateError.SERVICE_UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
