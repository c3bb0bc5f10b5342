// Stand-in for the consent SDK's second-layer group models (SDK not served): plain holders of the tabs, groups and cards shown.
package app.consent4

import cards.CardUIModel
import cards.ControllerIdSection

class GroupHeaderUI(val header: String?, val items: List<CardUIModel>, val action: ControllerIdSection?)

class ServiceGroup(val title: String?, val groups: List<GroupHeaderUI>)

class ServiceGroupList(val groups: List<ServiceGroup>)
