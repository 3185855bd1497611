package unnamed;

public interface LevelProvider extends e10
{
    @Override
    default f10 getKey() {
        return oc2.G;
    }

    float getLevel();
}
