package unnamed;

public interface PlayerEventListener extends StateHolder
{
    void onEvent(ol0 event);
}
