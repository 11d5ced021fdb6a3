package leveling

import com.nortalio.chat.domain.models.LevelModel

/**
 * The user levels, 1-based: level n is levels[n - 1]; past the last one nothing more is counted.
 */
object LevelConfig {
    val levels: List<LevelModel> = listOf(
        LevelModel(1, "Level 1", sendMessageCounter = 5, openBikiniCounter = 1, createChatCounter = 1, rubies = 10),
        LevelModel(2, "Level 2", sendMessageCounter = 15, openBikiniCounter = 2, createChatCounter = 2, rubies = 20),
        LevelModel(3, "Level 3", sendMessageCounter = 30, openBikiniCounter = 3, createChatCounter = 3, rubies = 30),
        LevelModel(4, "Level 4", sendMessageCounter = 50, openBikiniCounter = 4, createChatCounter = 4, rubies = 40),
        LevelModel(5, "Level 5", sendMessageCounter = 80, openBikiniCounter = 5, createChatCounter = 5, rubies = 50),
    )
}
