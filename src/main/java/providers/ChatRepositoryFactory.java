/*
 * Dagger factory for ChatRepository. Each get() builds a new ChatRepositoryImpl from the
 * chat-history DAO and the API service, both taken from their providers.
 */
package providers;

import com.nortalio.chat.data.network.ApiService;

import app.cache.ChatHistoryDao;
import app.chat.repository.ChatRepositoryImpl;
import converters.ChatMessageMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import repositories.ChatRepository;

public final class ChatRepositoryFactory implements Factory<ChatRepository> {
    public final Provider<ChatHistoryDao> chatHistoryDao;
    public final Provider<ApiService> apiService;

    public ChatRepositoryFactory(Provider chatHistoryDao, Provider apiService) {
        this.chatHistoryDao = chatHistoryDao;
        this.apiService = apiService;
    }

    @Override
    public ChatRepository get() {
        // The ChatMessageMapper is constructed here instead of being injected, so each repository
        // gets its own mapper.
        return new ChatRepositoryImpl(chatHistoryDao.get(), new ChatMessageMapper(), apiService.get());
    }
}
