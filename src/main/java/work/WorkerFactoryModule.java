/*
 * Empty Dagger module that only pulls in WorkerFactoryProvidesModule.
 */
package work;

@dagger.Module(includes = WorkerFactoryProvidesModule.class)
public final class WorkerFactoryModule {
}
