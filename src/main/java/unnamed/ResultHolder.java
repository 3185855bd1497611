package unnamed;

public final class ResultHolder extends BaseHolder {
}
