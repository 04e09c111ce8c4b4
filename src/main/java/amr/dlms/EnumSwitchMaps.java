/*
 * Builds four static lookup tables that turn the ordinal of a SecuritySuite, Security, ErrorCode
 * or ObjectType constant into a small case number, so code can branch on an int rather than on the
 * enum itself. Each table is sized by values().length, so every ordinal of its enum is a valid
 * index. Listed constants get 1, 2, 3 and so on in listing order, and any constant not listed
 * reads 0. The tables are filled once, when the class is first initialized, and each assignment
 * has its own try block, so one unresolvable constant leaves its slot at 0 without stopping the
 * rest.
 */
package amr.dlms;

import amr.dlms.enums.ErrorCode;
import amr.dlms.enums.ObjectType;
import amr.dlms.enums.Security;
import amr.dlms.objects.enums.SecuritySuite;

public abstract class EnumSwitchMaps {
    /**
     * The field initializer allocates this table before the static block runs, because static
     * initializers run in textual order; the other three tables are allocated inside the block
     * just before they are filled. The arrays are final but their elements are not, so any code
     * can overwrite a slot after initialization.
     */
    public static final int[] $SwitchMap$amr$dlms$objects$enums$SecuritySuite = new int[SecuritySuite.values().length];
    /**
     * A final static field without an initializer must be assigned exactly once in the static
     * block, which is why each of the next three tables is allocated there before its entries are
     * written.
     */
    public static final int[] $SwitchMap$amr$dlms$enums$Security;
    /**
     * Filled with 17 case numbers, from 1 for REJECTED to 17 for OTHER_REASON.
     */
    public static final int[] $SwitchMap$amr$dlms$enums$ErrorCode;
    /**
     * Filled with 48 case numbers, from 1 for ACTION_SCHEDULE to 48 for NONE.
     */
    public static final int[] $SwitchMap$amr$dlms$enums$ObjectType;

    static {
        // After initialization, the slot at ECDH_ECDSA_AES_GCM_128_SHA_256.ordinal() holds 1 and
        // the slot at ECDHE_CDSA_AES_GCM_256_SHA_384.ordinal() holds 2; any other SecuritySuite
        // constant reads 0, which no case number uses.
        try {
            $SwitchMap$amr$dlms$objects$enums$SecuritySuite[SecuritySuite.ECDH_ECDSA_AES_GCM_128_SHA_256.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$objects$enums$SecuritySuite[SecuritySuite.ECDHE_CDSA_AES_GCM_256_SHA_384.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The length follows Security.values(), so every Security ordinal is in range; only
        // values().length is used, not the array's contents.
        $SwitchMap$amr$dlms$enums$Security = new int[Security.values().length];
        try {
            // The three Security constants get 1 to 3 in the order they are listed here.
            $SwitchMap$amr$dlms$enums$Security[Security.AUTHENTICATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$Security[Security.AUTHENTICATION_ENCRYPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$Security[Security.ENCRYPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Case numbers follow the listing order here, not the ordinals, so the table works
        // whatever order ErrorCode declares its constants in; for example OK maps to 2 whatever
        // its ordinal is.
        $SwitchMap$amr$dlms$enums$ErrorCode = new int[ErrorCode.values().length];
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.REJECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.OK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.HARDWARE_FAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.TEMPORARY_FAILURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.READ_WRITE_DENIED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.UNDEFINED_OBJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.INCONSISTENT_CLASS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.UNAVAILABLE_OBJECT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.UNMATCHED_TYPE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // ACCESS_VIOLATED is the tenth ErrorCode listed, so it gets 10.
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.ACCESS_VIOLATED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.DATA_BLOCK_UNAVAILABLE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.LONG_GET_OR_READ_ABORTED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.NO_LONG_GET_OR_READ_IN_PROGRESS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.LONG_SET_OR_WRITE_ABORTED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.NO_LONG_SET_OR_WRITE_IN_PROGRESS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.DATA_BLOCK_NUMBER_INVALID.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // OTHER_REASON is listed last and gets 17, the highest ErrorCode number; the 0 default
            // stays distinct from every listed constant.
            $SwitchMap$amr$dlms$enums$ErrorCode[ErrorCode.OTHER_REASON.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // Each ObjectType number is tied to its position in this list, so inserting a line before
        // CLOCK would move CLOCK from 7 to 8 and shift every later entry by one.
        $SwitchMap$amr$dlms$enums$ObjectType = new int[ObjectType.values().length];
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.ACTION_SCHEDULE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.ACTIVITY_CALENDAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.ASSOCIATION_LOGICAL_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.ASSOCIATION_SHORT_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.AUTO_ANSWER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.AUTO_CONNECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // CLOCK is the seventh ObjectType listed, so its slot holds 7.
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.CLOCK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.DATA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.DEMAND_REGISTER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.MAC_ADDRESS_SETUP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.EXTENDED_REGISTER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.GPRS_SETUP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.IEC_HDLC_SETUP.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.IEC_LOCAL_PORT_SETUP.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.IEC_TWISTED_PAIR_SETUP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.IP4_SETUP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.MBUS_SLAVE_PORT_SETUP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.IMAGE_TRANSFER.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // SECURITY_SETUP is the nineteenth entry and gets 19.
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.SECURITY_SETUP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.DISCONNECT_CONTROL.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.LIMITER.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.MBUS_CLIENT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.MODEM_CONFIGURATION.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.PPP_SETUP.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            // PROFILE_GENERIC is the twenty-fifth entry and gets 25.
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.PROFILE_GENERIC.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.REGISTER.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.REGISTER_ACTIVATION.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.REGISTER_MONITOR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.REGISTER_TABLE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.ZIG_BEE_SAS_STARTUP.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.ZIG_BEE_SAS_JOIN.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.SAP_ASSIGNMENT.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.SCHEDULE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.SCRIPT_TABLE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.SPECIAL_DAYS_TABLE.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.STATUS_MAPPING.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.TCP_UDP_SETUP.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.ZIG_BEE_SAS_APS_FRAGMENTATION.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.UTILITY_TABLES.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.PUSH_SETUP.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.MBUS_MASTER_PORT_SETUP.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.GSM_DIAGNOSTIC.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            // ACCOUNT, CREDIT and CHARGE get the consecutive numbers 43, 44 and 45 because they
            // are listed one after another.
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.ACCOUNT.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.CREDIT.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.CHARGE.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.TOKEN_GATEWAY.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.PARAMETER_MONITOR.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            // NONE is listed last and gets 48, so a lookup of NONE gives 48 while any unlisted or
            // unresolved ObjectType gives 0.
            $SwitchMap$amr$dlms$enums$ObjectType[ObjectType.NONE.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
    }
}
