package com.jalnovia.propertycommunity.data.model.response;

public class QualityCheckPlanData {
}
