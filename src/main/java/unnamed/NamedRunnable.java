/*
 * Renames the current pool thread to the task name, then runs execute. The name stays set after
 * execute returns.
 */
package unnamed;

public abstract class NamedRunnable implements Runnable {
    protected final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }

    @Override
    public final void run() {
        Thread.currentThread().setName(name);
        execute();
    }

    protected abstract void execute();
}
