/*
 * Single-method contract that the generated activity component is cast to, so ActivityInjector can
 * ask it to inject the activity's members.
 */
package hilt.activity;

public interface ActivityComponentCallback {
  void injectMembers();
}
