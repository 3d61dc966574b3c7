/*
 * Supplies two things for one activity: builders for fragment components and the internal factory
 * that Hilt's view-model support uses. Both are built on the application and retained components
 * held from construction. The factory method collects a fixed list of view-model key strings from
 * static provider methods and throws if any of them is null. It folds the keys into a set and then
 * into a key-to-true map, and pairs that map with a fresh view-model component builder. Neither
 * method caches its result, so each call builds new objects.
 */
package app.di2;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Objects;

public final class ActivityComponentImpl extends ActivityComponent {
  /**
   * Alias of this instance, passed as the owning activity component to each fragment component
   * builder.
   */
  public final ActivityComponentImpl self = this;

  public final SingletonComponentImpl applicationComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentImpl(SingletonComponentImpl applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;

  }

  /**
   * The activities declare no injected members of their own.
   */
  @Override
  public void injectMembers() {
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder(
      ) {
    // A new builder on every call; separate builders share only the three parent components given
    // here.
    return new FragmentCBuilder(applicationComponent, activityRetainedComponent, self);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
      ) {
    // Keys are fetched strictly in this order, and a null from any provider throws a
    // NullPointerException with the message below before any later provider is called.
    String firstKey = app.keys.first.KeyModule.provide();
    Objects.requireNonNull(firstKey, "Cannot return null from a non-@Nullable @Provides method");
    String secondKey = app.keys.second.KeyModule.provide();
    Objects.requireNonNull(secondKey, "Cannot return null from a non-@Nullable @Provides method");
    String thirdKey = app.keys.third.KeyModule.provide();
    Objects.requireNonNull(thirdKey, "Cannot return null from a non-@Nullable @Provides method");
    String fourthKey = app.keys.fourth.KeyModule.provide();
    Objects.requireNonNull(fourthKey, "Cannot return null from a non-@Nullable @Provides method");
    String fifthKey = app.keys.fifth.KeyModule.provide();
    Objects.requireNonNull(fifthKey, "Cannot return null from a non-@Nullable @Provides method");
    String sixthKey = app.home.ViewModelClassNameModule.provideHomeViewModelClassName();
    Objects.requireNonNull(sixthKey, "Cannot return null from a non-@Nullable @Provides method");
    // The first six keys go to ImmutableSet.of as separate arguments and the other seventeen
    // through its varargs array, so this length must equal the number of slot assignments below
    // (indices 0 to 16). A slot left unfilled would stay null, and ImmutableSet.of rejects nulls
    // with a NullPointerException.
    String[] otherKeys = new String[17];
    String seventhKey = app.keys.seventh.KeyModule.provide();
    Objects.requireNonNull(seventhKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[0] = seventhKey;
    String eighthKey = app.keys.eighth.KeyModule.provide();
    Objects.requireNonNull(eighthKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[1] = eighthKey;
    String ninthKey = app.keys.ninth.KeyModule.provide();
    Objects.requireNonNull(ninthKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[2] = ninthKey;
    String tenthKey = app.keys.tenth.KeyModule.provide();
    Objects.requireNonNull(tenthKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[3] = tenthKey;
    String eleventhKey = app.keys.eleventh.KeyModule.provide();
    Objects.requireNonNull(eleventhKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[4] = eleventhKey;
    String eleventhOtherKey = app.keys.eleventh.OtherKeyModule.provide();
    Objects.requireNonNull(eleventhOtherKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[5] = eleventhOtherKey;
    String twelfthKey = app.keys.twelfth.KeyModule.provide();
    Objects.requireNonNull(twelfthKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[6] = twelfthKey;
    String thirteenthKey = app.password.reset.ViewModelKeyModule.provideViewModelKey();
    Objects.requireNonNull(thirteenthKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[7] = thirteenthKey;
    String fourteenthKey = app.keys.fourteenth.KeyModule.provide();
    Objects.requireNonNull(fourteenthKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[8] = fourteenthKey;
    String fifteenthKey = app.keys.fifteenth.KeyModule.provide();
    Objects.requireNonNull(fifteenthKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[9] = fifteenthKey;
    String sixteenthKey = app.keys.sixteenth.KeyModule.provide();
    Objects.requireNonNull(sixteenthKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[10] = sixteenthKey;
    String seventeenthKey = di2.ViewModelClassNameModule.provideViewModelClassName();
    Objects.requireNonNull(seventeenthKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[11] = seventeenthKey;
    String eighteenthKey = app.keys.eighteenth.KeyModule.provide();
    Objects.requireNonNull(eighteenthKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[12] = eighteenthKey;
    String nineteenthKey = di3.SignUpViewModelNameModule.provideSignUpViewModelName();
    Objects.requireNonNull(nineteenthKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[13] = nineteenthKey;
    String twentiethKey = app.keys.twentieth.KeyModule.provide();
    Objects.requireNonNull(twentiethKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[14] = twentiethKey;
    String twentyFirstKey = app.keys.twentyfirst.KeyModule.provide();
    Objects.requireNonNull(twentyFirstKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[15] = twentyFirstKey;
    String twentySecondKey = splash.SplashViewModelKeyModule.provideSplashViewModelKey();
    Objects.requireNonNull(twentySecondKey, "Cannot return null from a non-@Nullable @Provides method");
    otherKeys[16] = twentySecondKey;
    // Key set handed to the view-model factory
    ImmutableSet<String> keys = ImmutableSet.of(firstKey, secondKey, thirdKey, fourthKey, fifthKey, sixthKey, otherKeys);
    // The set above keeps the order in which keys were gathered and drops repeats, so 23 gathered
    // strings give at most 23 map entries. Two providers returning the same name yield a single
    // entry. This builder is also created anew on every call.
    ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelCBuilder(applicationComponent, activityRetainedComponent);
    // Hilt's factory looks a view model's class up by its name: each key maps to true.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        LazyClassKeyMap.of(Maps.toMap(keys, key -> Boolean.TRUE)), viewModelComponentBuilder);
  }
}
