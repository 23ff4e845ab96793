package com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview;
public class LoadingFooter { public enum State {Normal, Start, TheEnd} }
