package lime.taxi.key.lib.ngui.widgets

import app.res2.DrawableIds

/**
 * Maps an option icon name to a drawable id. Matching is exact and case-sensitive; an unknown or
 * empty name, including custom numbers above 20 or written without the leading zero, falls back to
 * iconDefault.
 */
fun getIconResource(iconName: String): Int {
    return when (iconName) {
        "normal" -> DrawableIds.iconNormal
        "special" -> DrawableIds.iconSpecial
        "cargo" -> DrawableIds.iconCargo
        "gazelle" -> DrawableIds.iconGazelle
        "loaders" -> DrawableIds.iconLoaders
        "fourgon" -> DrawableIds.iconFourgon
        "business" -> DrawableIds.iconBusiness
        "priority" -> DrawableIds.iconPriority
        "delivery" -> DrawableIds.iconDelivery
        "road_assistance" -> DrawableIds.iconRoadAssistance
        "group" -> DrawableIds.iconGroup
        "comfort" -> DrawableIds.iconComfort
        "manipulator" -> DrawableIds.iconManipulator
        "minivan" -> DrawableIds.iconMinivan
        "custom01" -> DrawableIds.iconCustom01
        "custom02" -> DrawableIds.iconCustom02
        "custom03" -> DrawableIds.iconCustom03
        "custom04" -> DrawableIds.iconCustom04
        "custom05" -> DrawableIds.iconCustom05
        "custom06" -> DrawableIds.iconCustom06
        "custom07" -> DrawableIds.iconCustom07
        "custom08" -> DrawableIds.iconCustom08
        "custom09" -> DrawableIds.iconCustom09
        "custom10" -> DrawableIds.iconCustom10
        "custom11" -> DrawableIds.iconCustom11
        "custom12" -> DrawableIds.iconCustom12
        "custom13" -> DrawableIds.iconCustom13
        "custom14" -> DrawableIds.iconCustom14
        "custom15" -> DrawableIds.iconCustom15
        "custom16" -> DrawableIds.iconCustom16
        "custom17" -> DrawableIds.iconCustom17
        "custom18" -> DrawableIds.iconCustom18
        "custom19" -> DrawableIds.iconCustom19
        "custom20" -> DrawableIds.iconCustom20
        else -> DrawableIds.iconDefault
    }
}
