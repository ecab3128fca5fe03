/*
 * Closed set of navigation destinations, each holding its route string.
 */
package com.teltatix.seven

sealed class Screen(
    val route: String
) {
    object LoadingScreen: Screen(
        route = "loading_screen"
    )
    object WebViewScreen: Screen(
        route = "web_screen"
    )
}
