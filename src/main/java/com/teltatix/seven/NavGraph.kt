/*
 * Builds a navigation host that starts on the loading route and also registers the web view route;
 * only the loading screen gets the controller to navigate onward.
 */
package com.teltatix.seven

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

@Composable
fun SetupNavGraph(
    navController: NavHostController
) {
    NavHost(
        navController = navController,
        startDestination = Screen.LoadingScreen.route
    ) {
        composable(
            route = Screen.LoadingScreen.route
        ) {
            LoadingScreen(
                navController = navController
            )
        }
        composable(
            route = Screen.WebViewScreen.route
        ) {
            // Passes this route's back stack entry straight through.
            NavGraphComposableSingletons.webViewScreen(it)
        }
    }
}
