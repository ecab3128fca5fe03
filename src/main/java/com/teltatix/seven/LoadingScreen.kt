/*
 * Shows a full-screen image with a progress bar, then after two seconds moves to the web view
 * screen and drops itself from the back stack. A coroutine started once on entry waits and flips a
 * state flag. The flag change recomposes the screen, and the composition body then does the
 * navigation.
 */
package com.teltatix.seven

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.delay

@Composable
fun LoadingScreen(navController: NavController) {
    var show by remember { mutableStateOf(true) }

    // Keyed on Unit, so the timer starts once when the screen enters composition and is cancelled
    // if it leaves early; writing show afterwards triggers recomposition.
    LaunchedEffect(Unit) {
        // Set show to false when the process is complete
        delay(2000)
        show = false
    }

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .paint(
                        painterResource(id = R.drawable.wolf),
                        contentScale = ContentScale.FillHeight,
                    )
            ){
                LinearProgressIndicator(
                    modifier = Modifier
                        .padding(vertical = 350.dp)
                        .fillMaxWidth()
                        .height(15.dp),
                    color = Color.White,
                    backgroundColor = Color.Black
                )
            }
        if (!show) {
            // Reset before navigating so that a further recomposition does not issue a second
            // navigate call.
            show = true
        navController.navigate(Screen.WebViewScreen.route) {
            // Popping up to the graph itself, inclusive, empties the back stack, so Back from the
            // web view cannot return to this screen.
            popUpTo(navController.graph.id) {
                inclusive = true
            }
        }
        }
}
@Preview(showBackground = true)
@Composable
fun LoadingScreenPreview(){
    LoadingScreen(rememberNavController())
}
