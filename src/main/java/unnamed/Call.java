package unnamed;

/**
 * A request that can be executed once.
 */
public interface Call {
    /**
     * 异步
     */
    void execute2(Callback callback) throws Exception;
}
