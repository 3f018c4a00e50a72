package oracle.iam.platform.kernel;

/**
 * The stages an orchestration goes through. The normal flow runs in the order declared here; the
 * out-of-band and failed stages only run when a process is cancelled, vetoed, compensated or fails.
 * Each stage has the name the handler configuration uses for it ("stage" attribute), and the
 * failed stage of a normal stage is named after it with "-failed" added.
 */
public enum Stage {
    VALIDATE("validate", "validation-handler"),
    PREPROCESS("preprocess", "preprocess-handler"),
    ACTION("action", "action-handler"),
    AUDIT("audit", "audit-handler"),
    POSTPROCESS("postprocess", "postprocess-handler"),
    FINALIZATION("finalization", "finalization-handler"),
    PREVIEW("preview", "preview-handler"),
    COMPENSATE("compensate", "compensate-handler"),
    CANCELLED("cancelled", "cancelled-handler"),
    VETO("veto", "veto-handler"),
    FAILED("failed-handler", "failed"),
    CHANGEFAILED("change-failed", "change-failed-handler"),
    VALIDATE_FAILED("validate-failed", "validation-failed"),
    /**
     * The failed stages below have no handler element name, so getStage finds them by name or
     * constant name only.
     */
    PREPROCESS_FAILED("preprocess-failed", null),
    ACTION_FAILED("action-failed", null),
    AUDIT_FAILED("audit-failed", null),
    POSTPROCESS_FAILED("postprocess-failed", null),
    FINALIZATION_FAILED("finalization-failed", null);

    private final String name;
    private final String alias;

    private Stage(String name, String alias) {
        this.name = name;
        this.alias = alias;
    }

    /**
     * @return the name the handler configuration uses for this stage
     */
    public String getName() {
        return name;
    }

    /**
     * @return true for the stages that run the failed handlers
     */
    public boolean isFailedStage() {
        // FAILED needs its own check because its name does not end in "-failed". The other failed
        // stages, CHANGEFAILED included, match by the suffix.
        return this == FAILED || this == CHANGEFAILED || name.endsWith("-failed");
    }

    /**
     * @return true for the stages that run outside the normal flow (cancel, veto, compensate)
     */
    public boolean isOutOfBandStage() {
        return this == COMPENSATE || this == CANCELLED || this == VETO;
    }

    /**
     * Finds a stage by its configured name, its handler element name or its constant name.
     * @param name the name, case ignored
     * @return the stage, or null when no stage has that name
     */
    public static Stage getStage(String name) {
        if (null == name) {
            return null;
        }
        // The first match in declaration order wins. Each stage is checked by configured name,
        // then constant name, then alias; "validation-handler" and "VALIDATE" both give VALIDATE.
        for (Stage stage : values()) {
            if (stage.name.equalsIgnoreCase(name) || stage.name().equalsIgnoreCase(name)
                    || (null != stage.alias && stage.alias.equalsIgnoreCase(name))) {
                return stage;
            }
        }
        return null;
    }
}
