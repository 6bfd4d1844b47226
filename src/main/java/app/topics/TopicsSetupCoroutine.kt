package app.topics

import app.topics3.TopicsApiPlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inicializar Topics API con delegate y calcular topics
 */
suspend fun setupTopics(
    topicsManager: TopicsApiPlugin,
    onTopicsReady: () -> Unit
) {
    // 1. Configurar Topics
    topicsManager.topicsHelper = PausedState(topicsManager.currentConfiguration)

    // 2. Calcular topics
    topicsManager.getCurrentTopics()

    // 3. Notificar en el hilo principal
    withContext(Dispatchers.Main) {
        // Runs on the main dispatcher only after getCurrentTopics returns; if that call throws,
        // this callback is never invoked.
        onTopicsReady()
    }
}
