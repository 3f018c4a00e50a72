// Stand-in for the upgrade assistant's plug-in contract (oracle.ias.update.plugin): a plug-in that reports
// its progress to the assistant.
package oracle.ias.update.plugin;

import oracle.ias.mrua.plugin.BasePlugin;

public interface UpgradePlugin extends BasePlugin {

    void setProgressText(String text);

    void setProgressPercent(int percent);
}
