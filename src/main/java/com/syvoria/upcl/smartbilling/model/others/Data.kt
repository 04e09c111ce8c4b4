/*
 * Maps a reply that pairs selected office, substation, feeder, DTR and pole IDs with each level's
 * option lists.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName as b

/**
 * Only STATUS and STATUSMSG use upper-case JSON keys; every other key matches its property name
 * exactly.
 */
data class Data(
    @b("dtrId")
    val dtrId: String,
    @b("dtrList")
    val dtrList: List<Dtr>,
    @b("feederId")
    val feederId: String,
    @b("feederList")
    val feederList: List<Feeder>,
    @b("officeId")
    val officeId: String,
    @b("poleId")
    val poleId: String,
    @b("poleList")
    val poleList: List<Pole>,
    @b("STATUS")
    val sTATUS: String,
    @b("STATUSMSG")
    val sTATUSMSG: String,
    @b("substationId")
    val substationId: String,
    @b("substationList")
    val substationList: List<Substation>
)
